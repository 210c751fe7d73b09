/*
 * Handles a tap on a quality in the episode picker list, where the tapped row index i selects the
 * version. If a connected cast session is found for the context, the episode is cast. Otherwise
 * the player-chooser setting decides between a bottom sheet of player buttons and opening the
 * built-in episode player directly. Every sheet listener receives the same index, content and
 * version list, so whichever player the user picks plays the version tapped here.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.core.ConversionUtils;
import app.model.HomeContent;
import app.ui.holders.Observer;
import app.version.Version;

public final class StreamChoiceClickListener implements android.content.DialogInterface.OnClickListener
{
    public final History history;
    /**
     * Forwarded to the sheet's built-in player row and to openEpisodePlayer; it is separate from
     * the tapped index i.
     */
    public final int position;
    public final EpisodeListHolder parent;
    public final ArrayList options;
    public final HomeContent linkSource;

    public StreamChoiceClickListener(EpisodeListHolder parent, HomeContent content, ArrayList videoVersions, History history, int i)
    {
        this.parent = parent;
        this.linkSource = content;
        this.options = videoVersions;
        this.history = history;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Observer outer = parent.observer;
        MediaHomePresenter.MediaHomeListener mediaListener = outer.this$1;
        CastSession castSession = qu_2.c(mediaListener.this$0.context);
        HomeContent content = linkSource;
        ArrayList versions = options;
        History historyEntity = history;
        if(castSession != null && castSession.isConnected())
        {
            // Casting uses mediaListener.currentItem.position rather than the stored position
            // field.
            MediaHomePresenter.castEpisode(mediaListener.this$0, content, ((Version)versions.get(i)).label, castSession, mediaListener.currentItem.position, historyEntity);
            return;
        }
        // Only the value 1 shows the chooser sheet; every other value goes straight to the player
        // at the end.
        int playerMode = mediaListener.this$0.settingsRepository.getSettings().getEnablePlayerChooser();
        int position0 = position;
        if(playerMode == 1)
        {
            Dialog vlcDialog = new Dialog(mediaListener.this$0.context);
            WindowManager.LayoutParams vlcLp = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(vlcDialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(vlcDialog, vlcLp);
            // Gravity.BOTTOM (80) with MATCH_PARENT (-1) width and height.
            vlcLp.gravity = 80;
            vlcLp.width = -1;
            vlcLp.height = -1;
            View vlc = (LinearLayout)vlcDialog.findViewById(R.id.vlc);
            View mxPlayerBtn = (LinearLayout)vlcDialog.findViewById(R.id.mxPlayer);
            View easyPlex = (LinearLayout)vlcDialog.findViewById(R.id.easyplexPlayer);
            View downloadBtn = (LinearLayout)vlcDialog.findViewById(R.id.webCast);

            // PlayerOptionClickListener with kind 0 casts parent to EpisodeListHolder and launches
            // the content's first episode with version i.
            vlc.setOnClickListener(new PlayerOptionClickListener(i, 0, parent, vlcDialog, content, versions));
            mxPlayerBtn.setOnClickListener(new MxPlayerClickListener(i, 0, parent, vlcDialog, content, versions));
            downloadBtn.setOnClickListener(new EpisodeActionClickListener2(i, 0, parent, vlcDialog, content, versions));
            easyPlex.setOnClickListener(new NextEpisodeClickListener(parent, content, historyEntity, position0, versions, i, vlcDialog));

            vlcDialog.show();
            vlcDialog.getWindow().setAttributes(vlcLp);
            // The close button uses CloseDialogClickListener with kind 1.
            vlcDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(vlcDialog, 1));
            vlcDialog.show();
            vlcDialog.getWindow().setAttributes(vlcLp);
            return;
        }
        // For example, tapping row 2 of three qualities opens the episode with
        // versions.get(2).label.
        MediaHomePresenter.MediaHomeListener.openEpisodePlayer(mediaListener, content, historyEntity, position0, ((Version)versions.get(i)).label);
    }
}
