/*
 * Click handler for the dialog built by SubtitleDialogCallback. The clicked index picks an entry
 * from the same list that produced the dialog labels. The entry's zip URL is downloaded to
 * subs.zip in the external files data folder, with SubtitleUnzipCallback told which entry to
 * extract. A load task matching the entry's type is chained to run afterwards, and the dialog is
 * dismissed last.
 */
package app.player;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import subtitles.SubtitleItem;
import app.ui.listeners.SubtitleDownloadTask;

public final class SubtitleSelectListener implements DialogInterface.OnClickListener {
    public final SubtitleDialogCallback host;
    public final List subtitles;

    public SubtitleSelectListener(SubtitleDialogCallback host, ArrayList subtitles) {
        this.host = host;
        this.subtitles = subtitles;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubtitleDialogCallback host = this.host;
        EasyPlexMainPlayer player = host.player;
        String filePath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        // The unzip callback and the load task get the same list and index, so both resolve to the
        // same entry.
        SubtitleDownloadTask download = new SubtitleDownloadTask(filePath, new SubtitleUnzipCallback(host, (ArrayList) subtitles, i));
        download.execute(((SubtitleItem) subtitles.get(i)).getZipUrl());
        Toast.makeText(player, "The " + ((SubtitleItem) subtitles.get(i)).getName() + player.getString(R.string.ready_5sec), 1).show();
        // The toast and onSubtitleSelected fire as soon as the download starts, before anything
        // has been unpacked.
        if (player.activePlayer != null) player.activePlayer.onSubtitleSelected();
        // Loading runs once the download is unpacked; types other than srt, vtt and ssa are
        // downloaded but never loaded.
        if ("srt".equals(((SubtitleItem) subtitles.get(i)).getType()))
            download.then(new SrtLoadTask(host, (ArrayList) subtitles, i));
        else if ("vtt".equals(((SubtitleItem) subtitles.get(i)).getType()))
            download.then(new VttLoadTask(host, (ArrayList) subtitles, i));
        else if ("ssa".equals(((SubtitleItem) subtitles.get(i)).getType()))
            download.then(new SsaLoadTask(host, (ArrayList) subtitles, i));
        dialogInterface.dismiss();
    }
}
