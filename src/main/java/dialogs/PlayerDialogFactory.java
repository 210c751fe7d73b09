/*
 * Supplies the resolver key kept in the current settings; a static helper that cannot be
 * instantiated.
 */
package dialogs;

import app.bundles.CastHelper;

import settings.SettingsRepository;

public final class PlayerDialogFactory {

    private PlayerDialogFactory() {
    }

    /**
     * The resolver key for the given helper, as the settings hold it.
     */
    public static String create(SettingsRepository settings, CastHelper helper) {
        return settings.getSettings().getResolverKey();
    }
}
