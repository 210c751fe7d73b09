/*
 * Receives the resolved stream versions for an episode and decides how to play them. When the flag
 * is set, it lists each version in a picker and starts the stream from the chosen label. Otherwise
 * it checks for a connected cast session. With a session it casts the first version; without one
 * it opens a bottom sheet of player choices or streams the first version directly. The
 * player-choice listeners read this object back to reach the episode actions.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.details.listeners.DialogActionClickListener;
import app.core.ConversionUtils;
import app.bundles.CastHelper;
import app.version.Version;
import app.dialogs2.MultiActionClickListener;
import app.dialogs2.StreamChoiceListener;
import app.ui.listeners.SimpleDismissListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

public final class QualitySelectionCallback implements CastHelper.CastCallback {
    public final EpisodeFragment.EpisodeActions owner;
    public final LatestEpisodes episodes;
    // The card under the name the player-choice listeners use.
    public final EpisodeFragment.EpisodeActions actions;
    /**
     * Same instance as owner and actions.
     */
    public final EpisodeFragment.EpisodeActions host;

    public QualitySelectionCallback(EpisodeFragment.EpisodeActions episodeActions, LatestEpisodes latestEpisodes) {
        this.owner = episodeActions;
        this.actions = episodeActions;
        this.host = episodeActions;
        this.episodes = latestEpisodes;
    }

    @Override
    public final void onResult(ArrayList<Version> arrayList, boolean z2) {
        // When true, a quality picker is shown; the cast and player-chooser logic below runs only
        // when false.
        if (z2) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    // The picker shows each version's value field, but the click handler passes
                    // the label of the version at the tapped index, so both rely on the same
                    // ordering.
                    charSequenceArr[i] = arrayList.get(i).value;
                }
                androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(this.owner.fragment.context, R.style.MyAlertDialogTheme);
                aVar.setTitle(this.owner.fragment.context.getString(R.string.select_qualities));
                aVar.setCancelable(true);
                aVar.setItems(charSequenceArr, (d, which) -> EpisodeFragment.AdHost.startStream(this.owner, this.episodes, arrayList.get(which).label));
                aVar.show();
                return;
            }
            // A null list in the picker branch shows only a short NULL toast.
            Toast.makeText(this.owner.fragment.context, "NULL", 0).show();
            return;
        }
        Session session = qu_2.c(this.owner.fragment.context);
        // No session, or a disconnected one, means local playback; a connected session goes
        // straight to casting.
        if (session == null || !session.isConnected()) {
            EpisodeFragment episodeFragment = this.owner.fragment;
            // A player-chooser setting of exactly 1 opens the chooser sheet; any other value
            // streams the first version without asking.
            if (episodeFragment.settings.getSettings().getEnablePlayerChooser() == 1) {
                Dialog dialog = new Dialog(episodeFragment.context);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window and
                // is anchored at the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each option row gets its own listener, which is built from this callback, the
                // versions, the episode and the dialog.
                linearLayout.setOnClickListener(new StreamChoiceListener(0, dialog, this.episodes, arrayList, this));
                linearLayout2.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.customviews.j_2(this, arrayList, this.episodes, dialog, 1));
                linearLayout4.setOnClickListener(new DialogActionClickListener(this, arrayList, this.episodes, dialog, 1));
                linearLayout3.setOnClickListener(new MultiActionClickListener(this, this.episodes, arrayList, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            // Uses only the first version; an empty list throws IndexOutOfBoundsException here and
            // in the cast branch.
            EpisodeFragment.EpisodeActions.startStreaming(this.owner, this.episodes, arrayList.get(0).label);
            return;
        }
        EpisodeFragment.EpisodeActions.startCasting(this.owner, this.episodes, arrayList.get(0).label);
    }

    @Override
    public final void onError() {
        // A short toast is the only feedback when resolving the versions fails.
        Toast.makeText(this.owner.fragment.context, "Error", 0).show();
    }
}
