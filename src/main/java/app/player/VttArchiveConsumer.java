/*
 * Extracts a single archive entry as "1.vtt" into a subdirectory of the app's external files
 * directory, opening the zip file again on each call.
 */
package app.player;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;

public final class VttArchiveConsumer implements Consumer {

    public final MediaSubtitleObserver host;
    /**
     * Archive that every entry handed to accept is extracted from.
     */
    public final File zipFile;

    public VttArchiveConsumer(MediaSubtitleObserver host, File zipFile) {
        this.host = host;
        this.zipFile = zipFile;
    }

    @Override
    public final void accept(Object o) {
        // Anything other than a FileHeader makes this cast throw ClassCastException.
        AbstractFileHeader entry = (FileHeader) o;
        try {
            // The entry's own name is replaced by 1.vtt, so every extracted entry gets the same
            // file name.
            new ZipFile(zipFile)
                    .extractFile(entry.getFileName(), String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.vtt");
        } catch (ZipException e) {
            // Failures are only printed, and the completion log still runs.
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
