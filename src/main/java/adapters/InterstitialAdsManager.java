/*
 * Bundles the screen with the settings, preferences, repository and session it is built with. All
 * of them are fixed once in the constructor, so every later reader shares the same instances.
 */
package adapters;

import android.app.Activity;
import android.content.SharedPreferences;

import com.calmenix.makkitvseries.data.model.settings.Settings;

import prefs.AuthSession;
import settings.SettingsRepository;

/** Held by the player screen, which drops it when it closes. */
public class InterstitialAdsManager {
    /**
     * A strong reference keeps the activity reachable for as long as this object is, which is why
     * the screen lets go of the manager when it closes.
     */
    public final Activity activity;
    public final Settings settings;
    public final SharedPreferences preferences;
    public final SettingsRepository settingsRepository;
    public final AuthSession authSession;

    public InterstitialAdsManager(Activity activity, Settings settings, SharedPreferences preferences,
                                  SettingsRepository settingsRepository, AuthSession authSession) {
        this.activity = activity;
        this.settings = settings;
        this.preferences = preferences;
        this.settingsRepository = settingsRepository;
        this.authSession = authSession;
    }
}
