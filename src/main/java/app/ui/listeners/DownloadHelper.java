/*
 * Starts downloads and outside playback from a details screen. startDownload fills AddInitParams
 * from the caller's link, name and headers plus the stored settings and preferences, then shows
 * AddDownloadDialog, which takes the request from there. The two stream methods pass an episode's
 * link to MediaLauncher, with the user agent taken from the settings.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams;

import app.settings.SettingsStore;
import download.AddDownloadDialog;
import settings.SettingsRepository;
import storage.StorageHelper;

/**
 * Hands a source the user chose on a details screen to the in-app download manager. The gates
 * (login, the title's and the app's download switch, Wi-Fi only) are the callers'.
 */
public final class DownloadHelper {

    /**
     * Opens the add-download dialog at most once, with the stored defaults (as DownloadAdapter):
     * the save folder, retry on, replace off, any network, one piece.
     */
    public static void startDownload(Context context, String link, String name, String referer,
                                     SettingsRepository settings, String userAgent) {
        // The context must be a FragmentActivity, because the dialog needs its fragment manager.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // A dialog already showing under this tag means the tap was repeated, so the second
        // request is dropped.
        if (fm.findFragmentByTag("add_download_dialog") != null) {
            return;
        }
        SettingsStore store = StorageHelper.getSettings(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AddInitParams params = new AddInitParams();
        params.url = link;
        // The file name comes from the link when the dialog connects
        params.title = name;
        // A null or empty user agent or referer leaves that field as AddInitParams has it.
        if (!TextUtils.isEmpty(userAgent)) {
            params.userAgent = userAgent;
        }
        if (!TextUtils.isEmpty(referer)) {
            params.referer = referer;
        }
        // The stored path is a URI string, and it is turned back into a Uri for the dialog.
        params.dirPath = Uri.parse(store.getSaveDownloadsPath());
        params.retry = prefs.getBoolean(context.getString(R.string.add_download_retry_flag), true);
        params.replaceFile = prefs.getBoolean(context.getString(R.string.add_download_replace_file_flag), false);
        params.unmeteredConnectionsOnly = prefs.getBoolean(context.getString(R.string.add_download_unmetered_only_flag), false);
        params.numPieces = prefs.getInt(context.getString(R.string.add_download_num_pieces), 1);
        AddDownloadDialog.newInstance(params).show(fm, "add_download_dialog");
    }

    // The anime sheets' MX Player and VLC choices, the same as their other kinds' (the flag is unused).
    public static void openMediaStreamInAlternateApp(Context context, String url, com.calmenix.makkitvseries.data.local.entity.Media media,
                                                     SettingsRepository settings, episodes.Episode episode, boolean flag) {
        // Hands the episode's name and still image to MX_PLAYER; the media and the flag do not
        // change the launch.
        MediaLauncher.mxPlayer(context, url, episode, settings);
    }

    public static void openMediaStreamExternally(Context context, String url, com.calmenix.makkitvseries.data.local.entity.Media media,
                                                 SettingsRepository settings, episodes.Episode episode, boolean flag) {
        // The same launch through VLC, with the settings' user agent as the only header.
        MediaLauncher.vlc(context, url, episode, settings);
    }
}
