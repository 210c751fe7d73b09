/*
 * Writes one entry of the downloaded subtitle zip to 1.srt in the player's external files
 * directory, where MediaSubtitleObserver saves subs.zip.
 */
package app.player;

import android.os.Environment;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.AbstractFileHeader;

public final class MediaSrtUnzipConsumer implements Consumer {

    public final MediaSubtitleObserver owner;

    public final File zipFile;

    public MediaSrtUnzipConsumer(MediaSubtitleObserver mediaSubtitleObserver, File file) {

        this.owner  = mediaSubtitleObserver;
        this.zipFile = file;

    }

    @Override
    public void accept(Object entry) {

        EasyPlexMainPlayer player = owner.player;
        // The element must be a zip4j FileHeader; anything else throws ClassCastException.
        AbstractFileHeader entry1 = (FileHeader) entry;
        try {
            // All entries share the output name 1.srt, so the last extracted wins; a ZipException
            // is printed and the completion line logged regardless.
            new ZipFile(zipFile)
                    .extractFile(entry1.getFileName(), String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        } catch (ZipException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");

    }
}
