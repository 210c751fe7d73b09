/*
 * Handles a tap in the quality list shown by SerieStreamsCallback, where which indexes the
 * versions list. Through the callback's MediaResolveObserver it reaches the activity and checks
 * the activity's Cast session. If that session is connected, the chosen label goes to
 * showQueuePopup2. Otherwise it opens the player-choice sheet when the chooser setting is 1, or
 * starts the activity's player with the chosen label, history, source and media.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.gms.cast.framework.Session;

import dialogs.SerieMxPlayerClickListener;
import app.model.HomeContent;
import app.ui.listeners.SimpleDismissListener;
import app.version.Version;

import java.util.ArrayList;

public final class SerieQualityPickListener implements DialogInterface.OnClickListener {

    public final SerieStreamsCallback owner;
    /**
     * Content item used both for casting and for starting the player.
     */
    public final HomeContent source;
    /**
     * Version list the picker rows were built from; which indexes it.
     */
    public final ArrayList qualities;
    public final History history;
    public final Media media;

    public SerieQualityPickListener(SerieStreamsCallback owner, HomeContent source, ArrayList qualities,
                                    History history, Media media) {
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onClick(final DialogInterface dialogInt, final int which) {
        final SerieStreamsCallback c = this.owner;
        final MediaResolveObserver s = c.owner;
        // The session is read from the activity at click time, not when the versions resolved.
        final Session session = s.activity.castSession;
        final HomeContent source = this.source;
        final ArrayList qualities = this.qualities;
        final ValleVoActivity activity = s.activity;
        final History history = this.history;
        final Media media = this.media;
        if (session != null && session.isConnected()) {
            // which is the tapped row, so row 0 sends qualities.get(0)'s label.
            s.showQueuePopup2(source, ((Version)qualities.get(which)).label);
        } else {
            int playerType = activity.settings.getSettings().getEnablePlayerChooser();
            if (playerType == 1) {
                // A chooser value of 1 builds the sheet here; any other value starts the player
                // directly below.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                // Window feature 1 is Window.FEATURE_NO_TITLE; with cancelable false, back presses
                // and outside touches do not close the sheet.
                dialog.setCancelable(false);
                final WindowManager.LayoutParams lp =
                        com.criteo.publisher.advancednative.q_2.e(
                                dialog.getWindow(),
                                0
                        );
                com.facebook.appevents.h_2.h(dialog, lp);
                // Anchors the sheet to the bottom and stretches it across the window.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                ((LinearLayout)dialog.findViewById(R.id.webCast)).setOnClickListener(
                        new com.paypal.pyplcheckout.ui.utils.c_2(
                                c,
                                source,
                                qualities,
                                which,
                                dialog
                        )
                );

                // The VLC and MX Player rows get which and history, so they act on the tapped
                // version and can read title data.
                vlc.setOnClickListener(new VlcLaunchListener(c, qualities, which, history, dialog));

                mxPlayer.setOnClickListener(new SerieMxPlayerClickListener(c, qualities, which,
                        history,dialog ));

                // The built-in row also needs source and media, which startPlayerWithSource
                // requires.
                easyplexPlayer.setOnClickListener(new SerieStreamClickListener(
                        c,
                        qualities,
                        which,
                        history,
                        source,
                        media,
                        dialog
                ));

                // The params are applied right after show(), so the displayed window takes the
                // bottom gravity and full size.
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The close button gets its own dismiss listener bound to this dialog.
                dialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new SimpleDismissListener(
                                dialog,
                                5
                        ));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                // Without the chooser, the tap starts playback with the same arguments the
                // built-in row would pass.
                ValleVoActivity.startPlayerWithSource(
                        activity,
                        ((Version)qualities.get(which)).label,
                        history,
                        source,
                        media
                );
            }
        }
    }
}
