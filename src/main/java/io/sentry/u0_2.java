/*
 * Serves two unrelated jobs, chosen by which constructor was used. The first constructor sets the
 * subtitle fields for onFileDownloaded, which unpacks a downloaded subtitle archive. The second
 * sets the engine fields for accept, which may move a finished download. Each method needs the
 * fields its own constructor sets; the other pair stays null.
 */
package io.sentry;

import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.ChangeableParams;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.util.UUID;

import app.player.EpisodeAssUnzipConsumer;
import app.player.EpisodeSrtUnzipConsumer;
import app.player.EpisodeSubtitleObserver;
import app.player.EpisodeVttUnzipConsumer;
import app.settings.SettingsStore;
import app.ui.listeners.SubtitleDownloadTask;
import engine.DownloadEngine;
import io.reactivex.rxjava3.functions.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import subtitles.Subtitle;

/**
 * Project code (R8 merged two lambdas here): an episode's zipped subtitle has come, its entries
 * are unpacked by the subtitle's type; a finished download moves to the "move after download"
 * folder when the user has chosen one.
 */
public final class u0_2 implements SubtitleDownloadTask.DownloadListener, Consumer<DownloadInfo> {
    public final EpisodeSubtitleObserver a;
    public final Subtitle b;
    public final DownloadEngine c;
    public final UUID d;

    public u0_2(EpisodeSubtitleObserver observer, Subtitle subtitle) {
        a = observer;
        b = subtitle;
        c = null;
        d = null;
    }

    public u0_2(DownloadEngine engine, UUID id) {
        a = null;
        b = null;
        c = engine;
        d = id;
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        // Opens subs.zip in the player's external files directory, which is the same path a_2
        // downloads the archive to. The file passed in is handed on to the unzip consumer.
        ZipFile archive = new ZipFile(a.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // The subtitle's type picks the consumer applied to each zip entry. Calling equals on the
        // literal keeps a null type from throwing, and a null type falls through to the toast.
        if ("vtt".equals(b.getType())) {
            archive.getFileHeaders().forEach(new EpisodeVttUnzipConsumer(a, file));
        } else if ("ass".equals(b.getType())) {
            archive.getFileHeaders().forEach(new EpisodeAssUnzipConsumer(a, file));
        } else if ("srt".equals(b.getType())) {
            archive.getFileHeaders().forEach(new EpisodeSrtUnzipConsumer(a, file));
        } else {
            Toast.makeText(a.player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void accept(DownloadInfo info) {
        SettingsStore settings = c.settings;
        // Nothing happens while the move-after-download key is absent from the preferences, so the
        // user's choice is marked by the key being present, not by its value.
        if (!settings.preferences.contains(settings.context.getString(R.string.pref_key_move_after_download_in))) {
            return;
        }
        Uri dir = Uri.parse(settings.getMoveAfterDownloadPath());
        // A download already in the target folder is left alone. Otherwise only dirPath is set, in
        // a fresh ChangeableParams, and applied to download d.
        if (!dir.equals(info.dirPath)) {
            ChangeableParams params = new ChangeableParams();
            params.dirPath = dir;
            c.applyParams(d, params, false);
        }
    }
}
