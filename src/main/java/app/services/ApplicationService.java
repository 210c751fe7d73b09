/*
 * Bundles the app context, the shared ObservableFlags and the settings repository into one
 * immutable holder, so callers receive all three through a single constructor argument.
 */
package app.services;

import android.content.Context;

import app.ui.listeners.ObservableFlags;
import settings.SettingsRepository;

/**
 * The application's own service: its context, the flags the screens observe, and the settings.
 */
public final class ApplicationService {
    public final Context context;
    public final ObservableFlags flags;
    public final SettingsRepository settings;

    public ApplicationService(Context context, ObservableFlags flags, SettingsRepository settings) {
        this.context = context;
        this.flags = flags;
        this.settings = settings;
    }
}
