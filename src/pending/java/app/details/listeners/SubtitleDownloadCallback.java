package app.details.listeners;

import android.os.Environment;
import android.util.Log;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.List;

import app.ui.listeners.SubtitleDownloadTask;
import subtitles.SubtitleItem;

/**
 * The automatic subtitle's archive arrived: the first found subtitle's file in it becomes "1.srt" in
 * the player's files, where the delayed reload picks it up.
 */
public final class SubtitleDownloadCallback implements SubtitleDownloadTask.DownloadListener {
    public final List<SubtitleItem> subtitles;
    public final EasyPlexMainPlayer player;

    public SubtitleDownloadCallback(List<SubtitleItem> subtitles, EasyPlexMainPlayer player) {
        this.subtitles = subtitles;
        this.player = player;
    }

    @Override
    public void onFileDownloaded(File file) throws ZipException {
        new ZipFile(file).extractFile(subtitles.get(0).getFileName(),
                String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
        Log.d("TAG", "file unzip completed");
    }
}
