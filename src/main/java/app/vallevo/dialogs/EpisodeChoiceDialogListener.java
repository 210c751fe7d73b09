/*
 * Responds to choosing a stream from a list dialog; position is the index of the chosen entry in
 * links. If the player-chooser setting is not 1, the stream plays at once through the activity. If
 * it is 1, a full-screen bottom dialog offers four player choices. Each choice's listener receives
 * the same callback, links, position or episode, and that dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.dialogs2.DialogDismissListener;
import app.dialogs2.EpisodeActionClickListener;
import app.dialogs2.EpisodeActionClickListener2;
import app.ui.media.MediaPlayerClickListener;
import app.ui.media.VlcClickListener;
import app.version.Version;

public final class EpisodeChoiceDialogListener implements DialogInterface.OnClickListener {
    public final LatestEpisodes episode;
    public final ArrayList links;
    public final EpisodePlayerCallback parent;

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        EpisodePlayerCallback callback = parent;
        EpisodeDetailsActivity activity = callback.activity;

        int playerMode = activity.settingsManager.getSettings().getEnablePlayerChooser();
        ArrayList links = this.links;
        LatestEpisodes episode = this.episode;

        // Any value other than 1, including 0, skips the chooser. Position must be a valid index
        // into links, or get throws IndexOutOfBoundsException.
        if (playerMode != 1) {
            activity.playStream(episode, ((Version) links.get(position)).label);
            return;
        }

        Dialog streamDialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        streamDialog.requestWindowFeature(1);
        streamDialog.setContentView(R.layout.dialog_bottom_stream);
        // Back presses and outside touches do not cancel the dialog, so it closes only through the
        // controls wired below.
        streamDialog.setCancelable(false);

        Window window = streamDialog.getWindow();
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);
        com.facebook.appevents.h_2.h(streamDialog, params);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window fills the screen and is
        // anchored at the bottom.
        params.gravity = 80;
        params.width = -1;
        params.height = -1;

        LinearLayout vlc = (LinearLayout) streamDialog.findViewById(R.id.vlc);
        LinearLayout l2 = (LinearLayout) streamDialog.findViewById(R.id.mxPlayer);
        LinearLayout l3 = (LinearLayout) streamDialog.findViewById(R.id.easyplexPlayer);
        LinearLayout l4 = (LinearLayout) streamDialog.findViewById(R.id.webCast);

        // The vlc view gets MediaPlayerClickListener and the mxPlayer view gets VlcClickListener,
        // both with mode 2. The web-cast listener takes no position.
        vlc.setOnClickListener(new MediaPlayerClickListener(callback, links, position, episode, streamDialog, 2));
        l2.setOnClickListener(new VlcClickListener(callback, links, position, episode, streamDialog, 2));
        l4.setOnClickListener(new WebCastClickListener(callback, links, episode, streamDialog));
        l3.setOnClickListener(new EpisodeActionClickListener2(position, 1, callback, streamDialog, episode, links));

        // The layout params are applied after show, once the window is attached, so the width,
        // height and gravity set above take effect.
        streamDialog.show();
        streamDialog.getWindow().setAttributes(params);
        streamDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(streamDialog, 4));
        streamDialog.show();
        streamDialog.getWindow().setAttributes(params);
    }

    public EpisodeChoiceDialogListener(EpisodePlayerCallback parent, ArrayList links, LatestEpisodes episode) {
        this.parent = parent;
        this.links = links;
        this.episode = episode;
    }
}
