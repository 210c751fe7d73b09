/*
 * Handles a tap in the quality list shown by CastStreamsCallback, where which is the row tapped
 * and indexes the same versions list. It reads the app's current Cast session at click time and
 * casts the chosen label if that session is connected. Otherwise it opens the player-choice sheet
 * when the chooser setting is 1, or plays in-app. The sheet's listeners get both which, the chosen
 * version, and position, the episode's video, and reach the row handler through the owning
 * callback.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import app.core.ConversionUtils;
import app.dialogs2.ActionClickListener2;
import dialogs.MxPlayerClickListener;
import episodes.Episode;
import app.ui.listeners.OptionDismissListener;
import app.version.Version;

import java.util.ArrayList;

public final class QualityPickListener2 implements DialogInterface.OnClickListener {

    /**
     * Callback that opened the picker; its owner field is the row handler used for casting and
     * playback.
     */
    public final CastStreamsCallback owner;
    public final Episode media;
    public final ArrayList qualities;
    /**
     * Index of the episode's video, kept separate from the version index which.
     */
    public final int position;

    public QualityPickListener2(CastStreamsCallback owner, Episode media, ArrayList qualities, int position) {
        this.owner = owner;
        this.media = media;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInt, int which) {
        CastStreamsCallback owner = this.owner;
        // The session is read fresh from the shared CastContext, so a session that connected after
        // the versions resolved is still used.
        CastSession castSession = CastContext
                .getSharedInstance()
                .getSessionManager()
                .getCurrentCastSession();
        Episode media = this.media;
        ArrayList qualities = this.qualities;
        int position = this.position;
        final AdController2.AdResultHandler epHandler = owner.owner;
        if (castSession != null && castSession.isConnected()) {
            // which matches the picker row, so tapping row 0 casts the label of qualities.get(0).
            epHandler.castEpisode(media, castSession, ((Version) qualities.get(which)).label);
        } else {
            final int playerType = epHandler.adapter
                    .settings
                    .getSettings()
                    .getEnablePlayerChooser();
            // external
            if (playerType == 1) {
                // A chooser value of 1 builds the bottom sheet; any other value plays in-app
                // below.
                final Dialog dialog = new Dialog(epHandler.adapter.context);
                final WindowManager.LayoutParams lp =
                        com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(
                                dialog,
                                1,
                                R.layout.dialog_bottom_stream,
                                false),
                                0);
                com.facebook.appevents.h_2.h(dialog, lp);
                // Anchors the sheet to the bottom and stretches it to fill the window.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                final LinearLayout webCast = dialog.findViewById(R.id.webCast);
                // The VLC, MX Player and web-cast rows all receive which, so each acts on the
                // version the user tapped.
                vlc.setOnClickListener(new ExternalPlayerClickListener(which, dialog, qualities, media,
                        owner));
                mxPlayer.setOnClickListener(
                        new MxPlayerClickListener(
                                which,
                                1,
                                owner,
                                dialog,
                                media,
                                qualities
                        ));
                webCast.setOnClickListener(
                        new ActionClickListener2(
                                which,
                                1,
                                owner,
                                dialog,
                                media,
                                qualities
                        ));
                // This row needs both indices: position selects the episode's video and which
                // selects the version.
                easyplexPlayer.setOnClickListener(new QualitySelectClickListener(
                        owner,
                        media,
                        position,
                        qualities,
                        which,
                        dialog
                ));
                // The params are applied right after show(), so the displayed window takes the
                // bottom gravity and full size.
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The close button dismisses through its own listener bound to this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new OptionDismissListener
                        (dialog, 3
                        ));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                // In-app playback pairs the tapped version's label with the video at position;
                // e.g. which 1 and position 0 play qualities.get(1)'s label with the first video.
                epHandler.playEpisode(
                        position,
                        ((Version) qualities.get(which)).label,
                        media,
                        media.getVideos()
                                .get(position));
            }
        }
    }
}
