/*
 * Download listener for a subtitle picked in the dialog. Once the archive arrives, it looks up the
 * saved archive path as an entry of a ZipFile opened on the relative name subs.zip. If that entry
 * exists, it is removed and nothing is extracted. Otherwise the chosen entry's type, srt, vtt or
 * ssa, sets the output name, 1.srt, 1.vtt or 1.ssa. Under that name the entry named by its file
 * name is extracted from the downloaded file into the external files data folder, where the
 * matching load tasks later read it.
 */
package app.player;

import android.os.Environment;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import subtitles.SubtitleItem;
import app.ui.listeners.SubtitleDownloadTask;

public final class SubtitleUnzipCallback implements SubtitleDownloadTask.DownloadListener {
    public final SubtitleDialogCallback owner;
    public final List subtitles;
    public final int position;

    public SubtitleUnzipCallback(SubtitleDialogCallback owner, ArrayList subtitles, int position) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.position = position;
    }

    @Override
    public final void onFileDownloaded(File downloadedFile) throws ZipException {
        SubtitleDialogCallback owner = this.owner;
        Log.d("EasyPlexMainPlayer", "file download completed");

        ZipFile extractor = new ZipFile("subs.zip");
        EasyPlexMainPlayer player = owner.player;
        String filePath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        FileHeader fileHeader = extractor.getFileHeader(filePath);

        if (fileHeader != null) {
            extractor.removeFile(fileHeader);
        } else if ("srt".equals(((SubtitleItem) subtitles.get(position)).getType())) {
            // A ZipException from extractFile leaves onFileDownloaded uncaught, since the method
            // declares it; the completion log line is then skipped.
            new ZipFile(downloadedFile)
                    .extractFile(((SubtitleItem) subtitles.get(position)).getFileName(),
                            String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
            Log.d("EasyPlexMainPlayer", "file unzip completed");
        } else if ("vtt".equals(((SubtitleItem) subtitles.get(position)).getType())) {
            new ZipFile(downloadedFile)
                    .extractFile(((SubtitleItem) subtitles.get(position)).getFileName(),
                            String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
            Log.d("EasyPlexMainPlayer", "file unzip completed");
        } else if ("ssa".equals(((SubtitleItem) subtitles.get(position)).getType())) {
            new ZipFile(downloadedFile)
                    .extractFile(((SubtitleItem) subtitles.get(position)).getFileName(),
                            String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ssa");
            Log.d("EasyPlexMainPlayer", "file unzip completed");
        }
    }
}
