package io.sentry;

import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import java.io.File;

import app.player.EpisodeAssUnzipConsumer;
import app.player.EpisodeSrtUnzipConsumer;
import app.player.EpisodeSubtitleObserver;
import app.player.EpisodeVttUnzipConsumer;
import app.ui.listeners.SubtitleDownloadTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import subtitles.Subtitle;

/** An episode's zipped subtitle has come: its entries are unpacked by the subtitle's type. */
public final class u0_2 implements SubtitleDownloadTask.DownloadListener {
    public final EpisodeSubtitleObserver a;
    public final Subtitle b;

    public u0_2(EpisodeSubtitleObserver observer, Subtitle subtitle) {
        a = observer;
        b = subtitle;
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        ZipFile archive = new ZipFile(a.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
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
}
