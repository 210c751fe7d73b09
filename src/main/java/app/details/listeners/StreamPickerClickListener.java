/*
 * Handles the choice of a stream in a list dialog for one episode. With a connected cast session,
 * the episode is cast with the chosen stream's label. With the player chooser set to 1, a bottom
 * dialog offers four players, each wired with the clicked position, the stream list and the
 * episode. Otherwise the holder's playStream runs at once.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.core.ConversionUtils;
import app.dialogs2.PlayerOptionClickListener;
import app.dialogs2.VideoPlayerClickListener;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

public final class StreamPickerClickListener implements DialogInterface.OnClickListener {
    public final QualitySelectionListener holder;
    public final Episode session;
    public final ArrayList streams;
    /**
     * An index into the episode's videos, fixed at construction and separate from the clicked
     * position.
     */
    public final int index;

    public StreamPickerClickListener(QualitySelectionListener qualitySelectionProvider, Episode selectedSession, ArrayList sourceList, int selectionIndex) {
        this.holder = qualitySelectionProvider;
        this.session = selectedSession;
        this.streams = sourceList;
        this.index = selectionIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualitySelectionListener qualitySelectionProvider = this.holder;
        CastSession castSession = qu_2.c(qualitySelectionProvider.holder.outer.context);
        // Casting takes the label from the clicked position.
        if (castSession != null && castSession.isConnected()) {
            ArrayList streamList = this.streams;
            qualitySelectionProvider.holder.castEpisode(this.session, castSession, ((Version) streamList.get(which)).label);
        } else if (qualitySelectionProvider.holder.outer.settings.getSettings().getEnablePlayerChooser() == 1) {
            final Dialog playerDialog = new Dialog(qualitySelectionProvider.holder.outer.context);
            WindowManager.LayoutParams wmlp = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(playerDialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(playerDialog, wmlp);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is anchored to
            // the bottom and sized to fill the window.
            wmlp.gravity = 80;

            wmlp.width = -1;
            wmlp.height = -1;

            LinearLayout vlc = (LinearLayout) playerDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) playerDialog.findViewById(R.id.webCast);

            // Each option receives the clicked position which; only the easyplexPlayer option also
            // receives the stored index.
            vlc.setOnClickListener(new ServerSelectClickListener(which, playerDialog, qualitySelectionProvider, streams, session));
            mxPlayer.setOnClickListener(new PlayerOptionClickListener(which, 1, qualitySelectionProvider, playerDialog, session, streams));
            webCast.setOnClickListener(new VideoPlayerClickListener(which, 2, qualitySelectionProvider, playerDialog, session, streams));
            easyplexPlayer.setOnClickListener(new QualityClickListener(qualitySelectionProvider, session, index, streams, which, playerDialog));

            playerDialog.show();
            playerDialog.getWindow().setAttributes(wmlp);

            playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(playerDialog, 0));

            playerDialog.show();
            playerDialog.getWindow().setAttributes(wmlp);
        } else {
            Episode episode = this.session;
            // The label comes from the clicked position but the video source comes from the stored
            // index, so with which 2 and index 0, stream 2's label is played with the first video
            // entry.
            String label = ((Version) this.streams.get(which)).label;
            MediaSourceItem source = (MediaSourceItem) episode.getVideos().get(this.index);

            qualitySelectionProvider.holder.playStream(this.index, label, episode, source);
        }
    }
}
