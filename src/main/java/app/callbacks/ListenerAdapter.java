/*
 * Routes callbacks through a target and a payload. onPreferenceClick opens the system ringtone
 * picker from an appearance settings fragment and preselects the notification sound stored in the
 * SettingsStore payload. run inserts the Animes payload through the view model's DAO.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.preference.Preference;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.AppearanceSettingsFragment;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.rxjava3.functions.Action;
import app.settings.SettingsStore;

public final class ListenerAdapter implements Action, ListenerSet.Event, Preference.OnPreferenceClickListener {
    public final Object target;
    public final Object payload;

    public ListenerAdapter(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public ListenerAdapter(AnalyticsListener.EventTime target, String payload, long first, long second) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) target;
        fragment.getClass();
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the picker lists notification sounds and
        // offers both a default entry and a silent entry.
        intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
        Uri defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", defaultUri);
        SettingsStore settings = (SettingsStore) payload;
        String key = settings.context.getString(R.string.pref_key_notify_sound);
        boolean nonEmpty = true;
        String fallback = SettingsStore.Defaults.defaultRingtoneUri;
        // The stored value chooses the existing-URI extra. A null string falls back to the system
        // default notification URI, an empty string sends a null URI, and any other string is
        // parsed as a Uri. For example, a stored empty value leaves EXISTING_URI null.
        String current = settings.preferences.getString(key, fallback);
        if (current != null) {
            if (current.length() == 0) {
                nonEmpty = false;
            }
            if (!nonEmpty) {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", (Parcelable) null);
            } else {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(current));
            }
        } else {
            intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", defaultUri);
        }
        // The picker's result is delivered to the fragment's ringtonePickerLauncher callback.
        // Returning true marks the click as handled.
        fragment.ringtonePickerLauncher.launch(intent, null);
        return true;
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // ExoPlayer raises this analytics event through its own collector; the obfuscated listener method of
        // this merged copy is not in the library API, so the case is left out.
    }

    @Override
    public void run() {
        // The payload must be an Animes and the target an AnimeViewModel. The insert runs on
        // whichever thread executes this Action.
        Animes anime = (Animes) payload;
        ((AnimeViewModel) target).repository.animesDao.insert(anime);
    }
}
