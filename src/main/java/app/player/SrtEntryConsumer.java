/*
 * Extracts one zip entry, passed in as a FileHeader, from the downloaded archive into the external
 * files data folder under the fixed name 1.srt. SubtitleDownloadCallback hands it to forEach over
 * an archive's headers for subtitles of type srt. A ZipException only prints a stack trace, and
 * the completion line is logged whether or not extraction succeeded.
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

public final class SrtEntryConsumer implements Consumer {
    public final SubtitleFetchCallback owner;
    public final File zipFile;

    public SrtEntryConsumer(SubtitleFetchCallback owner, File zipFile) {
        this.owner = owner;
        this.zipFile = zipFile;
    }

    @Override
    public final void accept(Object o) {
        SubtitleFetchCallback owner = this.owner;
        File zipFile = this.zipFile;
        AbstractFileHeader fileHeader = (FileHeader) o;
        try {
            // Every entry goes to the same output name, in the folder from getExternalFilesDir
            // with the data-directory path as its type argument.
            new ZipFile(zipFile)
                    .extractFile(fileHeader.getFileName(), String.valueOf(owner.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        } catch (ZipException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "file unzip completed");
    }
}
