/*
 * Extracts one zip entry, given as a FileHeader, from file into a folder under the app's external
 * files directory, named by the data directory path, and writes it as 1.vtt. Every entry passed in
 * is saved under that single name.
 */
package app.listeners;

import android.os.Environment;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.AbstractFileHeader;

import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

public final class SubtitleUnzipConsumer implements Consumer {
    public final SubtitleManager.SubtitleCallback owner;
    public final File file;

    public SubtitleUnzipConsumer(SubtitleManager.SubtitleCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void accept(Object item) {
        SubtitleManager.SubtitleCallback owner = this.owner;
        File file = this.file;
        AbstractFileHeader entry = (FileHeader) item;
        try {
            new ZipFile(file)
                    .extractFile(entry.getFileName(),
                    String.valueOf(owner.manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.vtt");
        } catch (ZipException e) {
            // The failure is only printed, so the caller is not told, and the log line below still
            // reports completion.
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
