package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.streaming.DialogActionListener;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.CastSession;

import app.core.ConversionUtils;
import app.dialogs2.ActionClickListener;
import episodes.Episode;
import app.bundles.CastHelper;
import app.version.Version;

import java.util.ArrayList;

/**
 * Implements {@link CastHelper.CastCallback} to handle the qualities
 * resolved for an episode stream. Depending on the callback:
 * <ul>
 *   <li>If {@code show_quality_dialog} is {@code true}: displays an
 *       alert with the list of qualities for the user to pick from.</li>
 *   <li>If {@code false}: starts Cast playback immediately (if connected) or
 *       shows a bottom-sheet player selector (VLC, MX Player, Web Cast,
 *       EasyPlex) if not connected.</li>
 * </ul>
 */
public final class QualitySelectionListener implements CastHelper.CastCallback {

    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final Episode episode;
    public final int position;

    public QualitySelectionListener(AnimeDetailsPresenter.CastSessionHandler holder, Episode episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    // The row as the source-list listener holds it (its only kind is the anime episode row).
    public QualitySelectionListener(DetailsAdapter.CastSessionHandler holder, Episode episode, int position) {
        this((AnimeDetailsPresenter.CastSessionHandler) holder, episode, position);
    }

    /**
     * Called when quality options are available (or null on failure).
     *
     * <p>When {@code show_quality_dialog} is {@code true}:
     * shows an alert dialog listing the quality values. Tapping a quality
     * invokes {@link StreamPickerClickListener}; a null list shows a toast.
     *
     * <p>When {@code false}:
     * <ul>
     *   <li>If a Cast session is already connected → directly casts the
     *       video to the receiver.</li>
     *   <li>If not connected and the player mode setting is {@code 1} → shows
     *       a bottom-sheet with VLC, MX Player, Web Cast, and EasyPlex options.</li>
     *   <li>Otherwise → starts the player with the first quality via
     *       {@link AnimeDetailsPresenter.CastSessionHandler#startPlayer}.</li>
     * </ul>
     *
     * @param qualityOptions     list of available quality options from the stream
     * @param show_quality_dialog whether to show the quality picker dialog
     */
    @Override
    public final void onResult(ArrayList<Version> qualityOptions, boolean show_quality_dialog) {
        Episode episode = this.episode;
        AnimeDetailsPresenter.CastSessionHandler holder = this.holder;
        int position = this.position;
        if (!show_quality_dialog && qualityOptions != null && qualityOptions.isEmpty()) {
            // An empty list shows the same "NULL" toast as a null one.
            Toast.makeText(holder.presenter.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the quality dialog, a connected cast session takes priority over the player-mode
        // setting.
        if (!show_quality_dialog && qualityOptions != null) {
            CastSession castSession = qu_2.c(holder.presenter.context);
            // A null session is treated the same as a disconnected one.
            if (castSession == null || !castSession.isConnected()) {
                AnimeDetailsPresenter presenter = holder.presenter;
                // Player mode 1 shows the player picker sheet. Any other value plays the first
                // quality at once.
                if (presenter.settingsRepository.getSettings().getEnablePlayerChooser() == 1) {
                    Context context = presenter.context;
                    Dialog dialog = new Dialog(context);
                    WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                            R.layout.dialog_bottom_stream, false), 0);
                    com.facebook.appevents.h_2.h(dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    // -1 is MATCH_PARENT: a full-size sheet anchored at the bottom.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout castPlayer = dialog.findViewById(R.id.webCast);
                    // Every player option receives the same quality list, episode and dialog.
                    vlc.setOnClickListener(new SourceSelectClickListener2(this, qualityOptions, episode, dialog));
                    mxPlayer.setOnClickListener(new DialogActionListener(this, qualityOptions, episode, dialog, 2));
                    castPlayer.setOnClickListener(new ActionClickListener(this, qualityOptions, episode, dialog, 1));
                    easyplexPlayer.setOnClickListener(new DialogActionClickListener3(position, dialog, this, qualityOptions, episode));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                Episode episode2 = episode;

                // This path reads index 0; an empty list returned above, so it cannot throw
                // IndexOutOfBoundsException. The source is chosen by position.
                holder.startPlayer(position, qualityOptions.get(0).label, episode2, episode2.getVideos().get(position));
                return;
            }
            // Casting picks the first quality, as the player path does.
            holder.startCasting(episode, castSession, qualityOptions.get(0).label);
        } else if (qualityOptions != null) {
            // Rows show each Version's value in list order, so row i corresponds to
            // qualityOptions.get(i).
            CharSequence[] mainList = new CharSequence[qualityOptions.size()];
            for (int i = 0; i < qualityOptions.size(); i++) {
                mainList[i] = qualityOptions.get(i).value;
            }
            androidx.appcompat.app.AlertDialog.Builder adb = new androidx.appcompat.app.AlertDialog.Builder(holder.presenter.context, R.style.MyAlertDialogTheme);
            adb.setTitle(holder.presenter.context.getString(R.string.select_qualities));
            adb.setCancelable(true);
            adb.setItems(mainList, new StreamPickerClickListener(this, episode, qualityOptions, position));
            adb.show();
        } else {
            // A null list reaches this toast whether or not the dialog was requested.
            Toast.makeText(holder.presenter.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called if resolving the qualities fails — shows a toast "Error".
     */
    @Override
    public final void onError() {
        Toast.makeText(this.holder.presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
