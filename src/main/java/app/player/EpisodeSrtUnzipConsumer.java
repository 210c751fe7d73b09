/*
 * Unpacks a single entry from the downloaded subtitle zip into the player's external files
 * directory, where EpisodeSubtitleObserver saves subs.zip, under the fixed name 1.srt.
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

public final class EpisodeSrtUnzipConsumer implements Consumer {

    public final EpisodeSubtitleObserver owner;

    public final File zipFile;

    public EpisodeSrtUnzipConsumer(EpisodeSubtitleObserver episodeSubtitleObserver, File file) {

        this.owner  = episodeSubtitleObserver;
        this.zipFile = file;

    }

    @Override
    public void accept(Object entry) {

        EasyPlexMainPlayer player = owner.player;

        // accept only works with zip4j FileHeader elements; any other type fails this cast.
        AbstractFileHeader entry1 = (FileHeader) entry;

        try {

            // Every entry lands on the same 1.srt, so later entries replace earlier ones.
            // ZipException is printed, not rethrown, and the completion log appears either way.
            new ZipFile(zipFile)
                    .extractFile(entry1.getFileName(), String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");

        } catch (ZipException e) {

            e.printStackTrace();

        }

        Log.d("TAG", "file unzip completed");

    }
}
