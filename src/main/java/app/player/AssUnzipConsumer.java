/*
 * Writes a single archive entry out as "1.ass" in a subdirectory of the app's external files
 * directory. The zip file is reopened on each call.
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

public final class AssUnzipConsumer implements Consumer {

    public final MediaSubtitleObserver host;
    /**
     * Archive that every entry passed to accept is extracted from.
     */
    public final File zipFile;

    public AssUnzipConsumer(MediaSubtitleObserver host, File zipFile) {
        this.host = host;
        this.zipFile = zipFile;
    }

    @Override
    public final void accept( Object o) {
        // The element must be a FileHeader, or ClassCastException is thrown.
        AbstractFileHeader entry = (FileHeader) o;
        try {
            // Whatever the entry's own name, it is written as 1.ass, in the directory
            // getExternalFilesDir returns for the data directory's absolute path.
            new ZipFile(zipFile)
                    .extractFile(entry.getFileName(), String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.ass");
        } catch (ZipException e) {
            // A ZipException is only printed, so accept returns normally and the completion log
            // still runs.
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
