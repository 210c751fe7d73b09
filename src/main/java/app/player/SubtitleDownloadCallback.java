/*
 * Download listener for a zipped subtitle chosen by SubtitleFetchCallback. Once the file arrives,
 * it looks up the saved archive path as an entry of a ZipFile opened on the relative name
 * subs.zip. If that entry exists, it is removed and nothing is extracted. Otherwise the subtitle's
 * type, vtt, ass or srt, picks the consumer that each header of the saved subs.zip is passed to.
 * Any other type shows a short toast.
 */
package app.player;

import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import subtitles.Subtitle;
import app.ui.listeners.SubtitleDownloadTask;

public final class SubtitleDownloadCallback implements SubtitleDownloadTask.DownloadListener {
    public final SubtitleFetchCallback owner;
    public final Subtitle subtitle;

    public SubtitleDownloadCallback(SubtitleFetchCallback owner, Subtitle subtitle) {
        this.owner = owner;
        this.subtitle = subtitle;
    }

    @Override
    public final void onFileDownloaded(File downloadedFile) throws ZipException {
        SubtitleFetchCallback owner = this.owner;
        Log.d("TAG", "file download completed");

        ZipFile extractor = new ZipFile("subs.zip");
        EasyPlexMainPlayer player = owner.player;
        String filePath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        FileHeader fileHeader = extractor.getFileHeader(filePath);

        if (fileHeader != null) {
            extractor.removeFile(fileHeader);
            return;
        }

        // Headers are read from the archive at the external files path, while each consumer
        // extracts from downloadedFile. Types match case-sensitively, and a null or empty type
        // falls through to the toast.
        if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("vtt")) {
            new ZipFile(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new VttEntryConsumer(owner, downloadedFile));
        } else if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("ass")) {
            new ZipFile(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new AssEntryConsumer(owner, downloadedFile));
        } else if (subtitle.getType() != null && !subtitle.getType().isEmpty() && subtitle.getType().equals("srt")) {
            new ZipFile(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SrtEntryConsumer(owner, downloadedFile));
        } else {
            Toast.makeText(player, R.string.cannot_load_subs, 0).show();
        }
    }
}
