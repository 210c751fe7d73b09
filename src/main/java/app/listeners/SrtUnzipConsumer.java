/*
 * Unpacks one archive entry per accept call into the same external files directory that
 * SubtitleManager saves the archive in. It reaches that context through the row holder's manager.
 */
package app.listeners;

import android.os.Environment;
import android.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;
/**
 * Extracts one entry of the downloaded subtitle archive into the app's external files directory
 * under the fixed name "1.srt", as the vtt and ass consumers do for theirs.
 */
public final class SrtUnzipConsumer implements Consumer {
    public final SubtitleManager.SubtitleCallback owner;
    public final File file;

    public SrtUnzipConsumer(SubtitleManager.SubtitleCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void accept(Object item) {
        // The item must be a FileHeader; anything else fails this cast.
        AbstractFileHeader entry = (FileHeader) item;
        try {
            // The archive is reopened from file on each call, and the entry is written as 1.srt
            // rather than under its own name.
            new ZipFile(file).extractFile(entry.getFileName(),
                    String.valueOf(owner.manager.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.srt");
        } catch (ZipException e) {
            // Printed and swallowed, so the log line below runs whether or not extraction worked.
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
