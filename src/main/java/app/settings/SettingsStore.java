package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.calmenix.makkitvseries.R;

import defaults.DefaultValues;
import defaults.UserAgentPresets;

import system.SystemFacade;
import system.SystemFacades;

/**
 * Reads download settings from the default shared preferences.
 */
public final class SettingsStore implements SettingsProvider {
    // The user agent picked in the add-download dialog's spinner; none until one is picked.
    public String preferredFont;

    /**
     * Used to resolve key resources and to reach the system facades.
     */
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsStore(@NonNull Context context) {
        this.context = context;
        // The one preferences instance that every getter and the change stream read.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * srcData: {@link R.string#pref_key_battery_control}.
     */
    @SuppressWarnings("unused")
    public boolean isBatteryControlEnabled() {
        String key =
                context.getString(R.string.pref_key_battery_control);
        return preferences.getBoolean(key, false);
    }

    /**
     * srcData: {@link R.string#pref_key_enable_roaming}.
     */
    @SuppressWarnings("unused")
    public boolean isRoamingEnabled() {
        String key =
                context.getString(R.string.pref_key_enable_roaming);
        // Roaming defaults to true, while the other boolean settings here default to false.
        return preferences.getBoolean(key, true);
    }

    /**
     * srcData: {@link R.string#pref_key_move_after_download_in}.
     */
    @SuppressWarnings("unused")
    public String getMoveAfterDownloadPath() {
        String key =
                context.getString(R.string.pref_key_move_after_download_in);
        String defaultRingtone = Defaults.defaultRingtoneUri;
        String defaultPath = "file://" + SystemFacades.getFileSystem(context).getDefaultPath();
        return preferences.getString(key, defaultPath);
    }

    /**
     * srcData: {@link R.string#pref_key_download_only_when_charging}.
     */
    @SuppressWarnings("unused")
    public boolean isDownloadOnlyWhenCharging() {
        String key =
                context.getString(R.string.pref_key_download_only_when_charging);
        return preferences.getBoolean(key, false);
    }

    /**
     * srcData: {@link R.string#pref_key_save_downloads_in}.
     */
    @SuppressWarnings("unused")
    public String getSaveDownloadsPath() {
        String key =
                context.getString(R.string.pref_key_save_downloads_in);
        String defaultRingtone = Defaults.defaultRingtoneUri;
        String defaultPath = "file://" + SystemFacades.getFileSystem(context).getDefaultPath();
        return preferences.getString(key, defaultPath);
    }

    /**
     * srcData: {@link R.string#pref_key_timeout}.
     */
    @SuppressWarnings("unused")
    public int getTimeout() {
        String key =
                context.getString(R.string.pref_key_timeout);
        // Defaults to 20000 when unset; the stored value must be an int, since getInt throws
        // ClassCastException for other stored types.
        return preferences.getInt(key, 20000);
    }

    /**
     * srcData: {@link R.string#pref_key_umnetered_connections_only}.
     */
    @SuppressWarnings("unused")
    public boolean isUnmeteredConnectionsOnly() {
        String key =
                context.getString(R.string.pref_key_umnetered_connections_only);
        return preferences.getBoolean(key, false);
    }

    /**
     * srcData: {@link R.string#pref_key_user_agent}.
     */
    @SuppressWarnings("unused")
    public String getUserAgent() {
        String key = context.getString(R.string.pref_key_user_agent);
        String defaultRingtone = Defaults.defaultRingtoneUri;
        SystemFacade userAgentSettings = SystemFacades.getSystemFacade(context);
        String systemAgent;
        try {
            // If this throws UnsupportedOperationException, the JVM http.agent property is used
            // instead.
            systemAgent = WebSettings.getDefaultUserAgent(userAgentSettings.context);
        } catch (UnsupportedOperationException e) {
            systemAgent = System.getProperty("http.agent");
        }
        // Fall back to the first preset when the system gives no user agent
        String defaultAgent =
                systemAgent == null ? UserAgentPresets.presets[0].userAgent : systemAgent;
        // A saved user agent always wins; the detected or preset agent is used only when the key
        // is unset.
        return preferences.getString(key, defaultAgent);
    }

    /**
     * Emits the key of each changed preference while subscribed.
     */
    public Flowable<String> observeSettingsChanged() {
        // Each subscriber gets its own listener, registered inside the create block; BUFFER keeps
        // every changed key until the subscriber requests it, so rapid changes are not dropped.
        return Flowable.create(emitter -> {
            PreferenceChangeListener listener = new PreferenceChangeListener(emitter);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            // Disposing or cancelling the subscription runs ListenerUnregisterAction, which
            // unregisters this subscriber's listener.
            emitter.setDisposable(Disposable.fromAction(new ListenerUnregisterAction(this, listener)));
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Both constants are computed once, when this nested class is first loaded.
     */
    public static final class Defaults {
        /**
         * The platform's default notification ringtone URI, as a string.
         */
        public static final String defaultRingtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();
        public static final int defaultSetting = DefaultValues.getDefaultInt();
    }
}
