/*
 * Handles a pick in the list of video sources for an episode, where the position id indexes the
 * videos of the first episode in the HomeContent. It saves the chosen video's session token and
 * player name in AppConfig and stores the episode id on the fragment. It then routes playback:
 * embedded videos open EmbedActivity, and videos that need resolving go through CastHelper with a
 * QualityChoiceCallback. Otherwise a connected cast session gets the link, or the player-chooser
 * setting decides between a bottom chooser dialog and direct play through the controller.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.Session;

import app.listeners.DismissClickListener;
import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.dialogs2.EpisodeEasyPlexClick;
import app.ui.listeners.AppConfig;
import app.model.HomeContent;
import app.ui.media.EpisodeFragment.EpisodeController;

public final class EpisodeSourceClick implements android.content.DialogInterface.OnClickListener {
    public final EpisodeStreamObserver parent;
    public final HomeContent parentHolder;
    public final LatestEpisodes episode;

    public EpisodeSourceClick(EpisodeStreamObserver parent, HomeContent parentHolder, LatestEpisodes episode) {
        this.parent = parent;
        this.parentHolder = parentHolder;
        this.episode = episode;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int id) {
        EpisodeStreamObserver observer = this.parent;
        HomeContent holder = this.parentHolder;
        // Token and player name are stored globally only when non-empty. A video without them
        // leaves the earlier values in AppConfig.
        if (holder.getEpisodes().get(0).getVideos().get(id).getSessionToken() != null
                && !holder.getEpisodes().get(0).getVideos().get(id).getSessionToken().isEmpty()) {
            AppConfig.sessionToken = holder.getEpisodes().get(0).getVideos().get(id).getSessionToken();
        }
        if (holder.getEpisodes().get(0).getVideos().get(id).getPlayerName() != null
                && !holder.getEpisodes().get(0).getVideos().get(id).getPlayerName().isEmpty()) {
            AppConfig.playerName = holder.getEpisodes().get(0).getVideos().get(id).getPlayerName();
        }
        EpisodeController controller = observer.controller;
        EpisodeFragment fragment = controller.fragment;
        LatestEpisodes episode = this.episode;
        // The episode id is set before any route runs, so code reached from every branch can read
        // it from the fragment.
        fragment.currentEpisodeId = episode.getEpisodeId();
        int embed = holder.getEpisodes().get(0).getVideos().get(id).getEmbed();
        // Embed is checked first, so an embedded video opens EmbedActivity even when a cast
        // session is connected or the video also needs resolving.
        if (embed == 1) {
            Intent intent = new Intent(fragment.context, EmbedActivity.class);
            intent.putExtra("link", holder.getEpisodes().get(0).getVideos().get(id).getLink());
            fragment.context.startActivity(intent);
        } else if (holder.getEpisodes().get(0).getVideos().get(id).getNeedsResolve() == 1) {
            String link = holder.getEpisodes().get(0).getVideos().get(id).getLink();
            // From here the work continues in CastHelper. QualityChoiceCallback gets the
            // controller and episode so it can carry on once a result arrives.
            CastHelper resolver = new CastHelper(fragment.context);
            resolver.callback = new QualityChoiceCallback(controller, episode);
            resolver.resolve(link);
        } else {
            // A null session counts as not connected, so playback falls through to the chooser or
            // to direct play.
            Session session = qu_2.c(fragment.context);
            if (session != null && session.isConnected()) {
                EpisodeController.castEpisode(controller, episode, holder.getEpisodes().get(0).getVideos().get(id).getLink());
            } else if (fragment.settings.getSettings().getEnablePlayerChooser() == 1) {
                Dialog playerDialog = new Dialog(fragment.context);
                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(
                        ConversionUtils.configureDialog(playerDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(playerDialog, layoutParams);
                // The window fills the screen's width and height, with its content anchored to the
                // bottom.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout vlcPlayer = playerDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = playerDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlexPlayer = playerDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout castPlayer = playerDialog.findViewById(R.id.webCast);

                // Every option gets the same position, dialog, episode, holder and observer, so
                // whichever player is picked works on the same video.
                vlcPlayer.setOnClickListener(new ExternalPlayerClickListener(id, playerDialog, episode, holder, observer));
                mxPlayer.setOnClickListener(new EpisodeMxPlayerClick(id, playerDialog, episode, holder, observer));
                castPlayer.setOnClickListener(new EpisodeWebCastClick(id, playerDialog, episode, holder, observer));
                easyPlexPlayer.setOnClickListener(new EpisodeEasyPlexClick(id, playerDialog, episode, holder, observer));

                // The dialog is shown and its window attributes are applied. The close button is
                // then bound with DismissClickListener, and the show-and-apply pair runs a second
                // time.
                playerDialog.show();
                playerDialog.getWindow().setAttributes(layoutParams);
                playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(playerDialog, 2));
                playerDialog.show();
                playerDialog.getWindow().setAttributes(layoutParams);
            } else {
                EpisodeController.playEpisode(controller, episode, holder.getEpisodes().get(0).getVideos().get(id).getLink());
            }
        }
    }
}
