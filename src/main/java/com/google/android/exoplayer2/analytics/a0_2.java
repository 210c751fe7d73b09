/*
 * Serves two unrelated jobs depending on the constructor. Built with an observer and subtitles, it
 * handles a downloaded archive: it opens subs.zip in the player's external files area and hands
 * every entry, with the downloaded file, to a consumer picked by the first subtitle's type. Built
 * with a holder and stream, run() deletes that stream from the local table. Each constructor fills
 * only its own two fields, so calling the other role's method would hit null.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import java.io.File;
import java.util.List;

import app.player.AssArchiveConsumer;
import app.player.MediaSrtUnzipConsumer;
import app.player.MediaSubtitleObserver;
import app.favourites.StreamAdapter;
import app.player.VttArchiveConsumer;
import app.ui.listeners.SubtitleDownloadTask;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import io.reactivex.rxjava3.functions.Action;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import subtitles.Subtitle;

/**
 * A movie's first zipped subtitle has come: its entries are unpacked by the subtitle's type. As an
 * Action (the favourite channels' remove dialog), the channel leaves the local list.
 */
public final class a0_2 implements SubtitleDownloadTask.DownloadListener, Action {
    public MediaSubtitleObserver a;
    public List<Subtitle> b;
    public StreamAdapter.StreamViewHolder c;
    public Stream d;

    public a0_2(MediaSubtitleObserver observer, List<Subtitle> subtitles) {
        a = observer;
        b = subtitles;
    }

    public a0_2(StreamAdapter.StreamViewHolder holder, Stream stream) {
        c = holder;
        d = stream;
    }

    @Override
    public final void run() {
        c.adapter.repository.streamDao.delete(d);
    }

    @Override
    public final void onFileDownloaded(File file) throws ZipException {
        // Only the first subtitle's type decides, and b must not be empty or get(0) throws.
        String type = b.get(0).getType();
        // The archive is opened from this fixed path, not from the file argument, which goes to
        // the consumers.
        ZipFile archive = new ZipFile(a.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // The comparison is exact and case-sensitive, so "VTT" or "Srt" fall through to the toast.
        if ("vtt".equals(type)) {
            archive.getFileHeaders().forEach(new VttArchiveConsumer(a, file));
        } else if ("ass".equals(type)) {
            archive.getFileHeaders().forEach(new AssArchiveConsumer(a, file));
        } else if ("srt".equals(type)) {
            archive.getFileHeaders().forEach(new MediaSrtUnzipConsumer(a, file));
        } else {
            Toast.makeText(a.player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }
}
