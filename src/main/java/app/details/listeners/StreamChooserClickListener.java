/*
 * Reacts to a source picked in a list dialog. When the player chooser setting is 1, it opens a
 * full-screen bottom sheet offering four players, and each player's listener gets the same
 * episodes list, position and history. Otherwise it launches the player straight away with the
 * label of the picked Version.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.dialogs2.DialogDismissListener;
import app.model.HomeContent;
import app.version.Version;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;

import java.util.ArrayList;

public final class StreamChooserClickListener implements DialogInterface.OnClickListener {
    public final AnimeDetailsCallback holder;
    public final ArrayList episodes;
    public final History history;
    public final HomeContent downloadInfo;
    public final Media media;

    public StreamChooserClickListener(AnimeDetailsCallback holder, ArrayList episodes, History history, HomeContent downloadInfo, Media media) {
        this.holder = holder;
        this.episodes = episodes;
        this.history = history;
        this.downloadInfo = downloadInfo;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        AnimeDetailsCallback holder = this.holder;
        AnimeDetailsActivity.StreamHandler observer = holder.observer;
        int showBottom = observer.activity.settingsProvider.getSettings().getEnablePlayerChooser();
        // Only the value 1 shows the chooser, and any other value takes the direct launch branch.
        boolean useWebFirst = showBottom == 1;
        ArrayList localEpisodes = this.episodes;
        History localHistory = this.history;
        HomeContent localDownload = this.downloadInfo;
        Media localMedia = this.media;
        AnimeDetailsActivity activity = observer.activity;
        if (useWebFirst) {
            Dialog sheet = new Dialog(activity);
            sheet.requestWindowFeature(1);
            sheet.setContentView(R.layout.dialog_bottom_stream);
            sheet.setCancelable(false);
            WindowManager.LayoutParams lp = q_2.e(sheet.getWindow(), 0);
            h_2.h(sheet, lp);
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            LinearLayout webCastButton = sheet.findViewById(R.id.webCast);
            // The position from the list click is handed on unchanged, so each player listener
            // indexes the same episodes list that the dialog showed. That list must hold a Version
            // at that position.
            webCastButton.setOnClickListener(new WebCastClickListener(holder, localEpisodes, position, localHistory));
            LinearLayout vlcButton = sheet.findViewById(R.id.vlc);
            // The vlcButton and mxButton listeners get the sheet and a 0 flag. The web cast
            // listener gets no dialog, so the sheet stays open after that choice.
            vlcButton.setOnClickListener(new VlcPlayerClickListener(holder, localEpisodes, position, localHistory, sheet, 0));
            LinearLayout mxButton = sheet.findViewById(R.id.mxPlayer);
            mxButton.setOnClickListener(new MxPlayerClickListener(holder, localEpisodes, position, localHistory, sheet, 0));
            // This listener is the only one that also receives the HomeContent and the Media.
            View.OnClickListener easyListener = new EpisodeOptionClickListener(holder, localEpisodes, position, localHistory, localDownload, localMedia, sheet);
            LinearLayout easyButton = sheet.findViewById(R.id.easyplexPlayer);
            easyButton.setOnClickListener(easyListener);
            sheet.show();
            sheet.getWindow().setAttributes(lp);
            // bt_close closes the sheet through DialogDismissListener, and because
            // setCancelable(false) is set above, the back key does not cancel it.
            sheet.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(sheet, 1));
            sheet.show();
            sheet.getWindow().setAttributes(lp);
        } else {
            // Direct launch passes the history, download info and media along with the label of
            // the Version at position.
            AnimeDetailsActivity.launchPlayerWithSource(activity, ((Version) localEpisodes.get(position)).label, localHistory, localDownload, localMedia);
        }
    }
}
