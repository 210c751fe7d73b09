/*
 * Receives the stream versions resolved for an episode and decides how to play them. With the
 * multiple-versions flag it shows a quality picker, and the user's choice goes to
 * QualityPickListener2; otherwise it casts to a connected Cast session, opens a bottom sheet of
 * player choices when the player-chooser setting is 1, or plays in-app through the row handler.
 * The handler's adapter supplies the context and settings used on every path. The callback itself
 * is handed to the picker and to the sheet's listeners, so they all reach the same handler through
 * it.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.google.android.gms.cast.framework.CastSession;

import app.details.listeners.RewardAdClickListener;
import app.listeners.DialogDismissClickListener;
import app.core.ConversionUtils;
import app.dialogs2.SourceClickListener;
import app.dialogs2.StreamActionAltClickListener;
import app.dialogs2.StreamActionClickListener2;
import episodes.Episode;
import app.bundles.CastHelper;
import app.version.Version;

import java.util.ArrayList;

public final class CastStreamsCallback implements CastHelper.CastCallback {

    /**
     * Row handler that casts and plays; its adapter gives the context and the settings read below.
     */
    public final AdController2.AdResultHandler owner;
    public final Episode media;
    /**
     * Index of the episode's video; used for in-app playback and passed on to QualityPickListener2
     * and SourceClickListener.
     */
    public final int position;
    /**
     * Session captured when the callback was built; only the single-version path checks it, while
     * the picker path reads a fresh one.
     */
    public final CastSession session;
    // The row under the name the quality sheet's listeners use.
    public final AdController2.AdResultHandler parent;

    public CastStreamsCallback(int position, CastSession session, Episode media,
                               AdController2.AdResultHandler owner) {
        this.owner = owner;
        this.parent = owner;
        this.media = media;
        this.position = position;
        this.session = session;
    }

    @Override
    public final void onResult(final ArrayList<Version> versions, final boolean multipleVersions) {
        final int which = this.position;
        final Episode media = this.media;
        AdController2.AdResultHandler epHandler = this.owner;
        // The flag alone chooses between the picker and direct use of the first version.
        if (multipleVersions) {
            if (versions != null) {
                // Picker rows show each Version's value, while playback later uses its label; both
                // arrays share indices, so tapping row 1 means versions.get(1).
                CharSequence[] qualities = new CharSequence[versions.size()];
                for (int index = 0; index < versions.size(); index++) {
                    qualities[index] = versions.get(index).value;
                }
                Context context = epHandler.adapter.context;
                final androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog
                                .Builder(
                                context,
                                R.style.MyAlertDialogTheme
                        );
                builder.setTitle(epHandler.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The full versions list and the video position go to the listener, so the tapped
                // row can be mapped back to a Version and the video.
                builder.setItems(qualities, new QualityPickListener2(this, media, versions, which));
                builder.show();
            } else {
                Toast.makeText(
                        epHandler.adapter.context,"NULL",0
                ).show();
            }
        } else {
            CastSession castSession = this.session;
            // A connected session takes priority over the player setting; a null or disconnected
            // session falls through to local playback.
            if (castSession != null && castSession.isConnected()) {
                // The first version's label is the stream that gets cast.
                epHandler.castEpisode(media, castSession, versions.get(0).label);
            } else {
                final int playerType = epHandler.adapter
                        .settings
                        .getSettings()
                        .getEnablePlayerChooser();
                // external
                if (playerType == 1) {

                    // Any chooser value other than 1 skips the sheet and plays in-app.
                    Context context = epHandler.adapter.context;
                    Dialog dialog = new Dialog(context);
                    // The dialog is set up with the bottom-stream layout before its window params
                    // are taken.
                    final WindowManager.LayoutParams lp =
                            com.criteo.publisher.advancednative.q_2.e(
                                    ConversionUtils.configureDialog(
                                            dialog,
                                            1,
                                            R.layout.dialog_bottom_stream,
                                            false
                                    ),
                                    0
                            );
                    com.facebook.appevents.h_2.h(dialog, lp);
                    // Anchors the sheet to the bottom and makes it fill the window in both
                    // directions.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // Every row's listener gets the same versions, episode and dialog, so the
                    // chosen action can close the sheet it came from.
                    vlc.setOnClickListener(new RewardAdClickListener(
                            this,
                            versions,
                            media,
                            dialog,
                            2
                    ));
                    mxPlayer.setOnClickListener(
                            new StreamActionClickListener2(
                                    this,
                                    versions,
                                    media,
                                    dialog,
                                    3
                            ));
                    webCast.setOnClickListener(new StreamActionAltClickListener(
                            this,
                            versions,
                            media,
                            dialog,
                            3
                    ));
                    // Unlike the other rows, this one receives the video position instead of a
                    // fixed integer.
                    easyplexPlayer.setOnClickListener(
                            new SourceClickListener(
                                    which,
                                    dialog,
                                    versions,
                                    media,
                                    this
                            ));
                    // The params are applied right after show(), so the displayed window uses the
                    // bottom gravity and full size set above.
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    // The close button gets its own dismiss listener bound to this dialog.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(
                            dialog,
                            3
                    ));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // The stream label comes from versions.get(0) but the video from the position;
                    // with position 2 that is the first version's label and getVideos().get(2).
                    epHandler.playEpisode(
                            which,
                            versions.get(0).label,
                            media,
                            media.getVideos().get(which)
                    );
                }
            }
        }
    }

    @Override
    public final void onError() {
        // A failed resolve only shows a short toast; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(
                this.owner.adapter.context,"Error",0
        ).show();
    }
}
