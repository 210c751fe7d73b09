/*
 * Handles a pick in the list of stream sources for an anime episode. The tapped index selects a
 * video of the first episode, and its embed flag picks the route: embedded links go through
 * CastHelper, whose AnimeDetailsCallback receives the same history, media, handler and stream.
 * Other links open a bottom dialog offering VLC, MX Player or the built-in player when external
 * players are enabled in settings, or launch the built-in player directly otherwise.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;

import app.bundles.CastHelper;
import app.model.HomeContent;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final HomeContent stream;
    public final History history;
    public final Media media;
    public final AnimeDetailsActivity.StreamHandler listener;

    public StreamChoiceClickListener(final History h, final Media m, final AnimeDetailsActivity.StreamHandler listener, final HomeContent h1) {
        this.listener = listener;
        stream = h1;
        history = h;
        media = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped item, so the list shown to the user must follow the
        // order of the first episode's videos.
        int streamType = stream.getEpisodes().get(0).getVideos().get(which).getEmbed();
        AnimeDetailsActivity activity = listener.activity;
        // Embed 1 means the link needs resolving first; CastHelper resolves it and reports through
        // its callback.
        if (streamType == 1) {
            final CastHelper caster = new CastHelper(activity);
            caster.callback = new AnimeDetailsCallback(history, media, listener, stream);
            caster.resolve(stream.getEpisodes().get(0).getVideos().get(which).getLink());
        } else {
            // A setting of 1 enables external players; any other value skips the chooser.
            if (activity.settingsProvider.getSettings().getExternalPlayersEnabled() == 1) {
                final Dialog dialog2 = new Dialog(activity);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.dialog_bottom_stream);
                // The back key cannot dismiss this dialog; the close button below is the way out.
                dialog2.setCancelable(false);

                // Colour 0 is fully transparent, so only the layout's own drawing is visible.
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

                // Copying the current attributes first means only gravity, width and height differ
                // when they are applied.
                lp.copyFrom(dialog2.getWindow().getAttributes());

                lp.gravity=Gravity.BOTTOM;
                lp.width= WindowManager.LayoutParams.MATCH_PARENT;
                lp.height= WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);

                // Every option receives dialog2 so it can close the chooser; VLC and MX Player
                // also get the video index, while the built-in option gets history and media
                // instead.
                vlc.setOnClickListener(new VlcPlayerClickListener2(listener, stream, which, dialog2));
                mxPlayer.setOnClickListener(new ActionClickListener(listener, stream, which, dialog2, 0));
                easyplexPlayer.setOnClickListener(new HistoryDialogClickListener(listener, history, stream, media, dialog2));

                dialog2.show();
                dialog2.getWindow().setAttributes(lp);
                View bt_close = dialog2.findViewById(R.id.bt_close);
                bt_close.setOnClickListener(new DialogButtonClickListener(dialog2, 0));

                dialog2.show();
                dialog2.getWindow().setAttributes(lp);
            } else {
                AnimeDetailsActivity.launchPlayer(activity, history, stream, media);
            }
        }
    }
}
