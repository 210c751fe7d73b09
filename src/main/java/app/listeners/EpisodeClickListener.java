/*
 * Turns a tap on an episode row into playback or a refusal. The adapter's settings, session and
 * context are read at tap time, not when the listener is made. A tap that passes every check ends
 * in the holder's playEpisode with this row's episode and position.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.ads.AdStatus;
import app.ui.listeners.DialogFactory;
import episodes.Episode;
import settings.PlayerSettings;

/**
 * A tap on an episode of the player's series panel. The checks run as for the anime panel's rows
 * (WatchAdClickListener): play-disabled, login, stream status, sources, then premium.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Episode episode;
    public final int position;

    public EpisodeClickListener(EpisodeAdapter2.EpisodeViewHolder holder, Episode episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EpisodeAdapter2 adapter = holder.adapter;
        // Play-disabled returns with no toast or dialog, so the tap simply does nothing.
        if (adapter.appConfigProvider.getSettings().getPlayDisabled() == 1) {
            return;
        }
        if (adapter.appConfigProvider.getSettings().getLoginRequired() == 1 && adapter.sessionProvider.getSession().getId() == null) {
            Toast.makeText(adapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
        } else if (episode.getEnableStream() != 1) {
            Toast.makeText(adapter.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(adapter.context);
        } else {
            // The premium flag comes from the player screen's controller, which must be a
            // PlayerSettings, and not from the episode. A null flag counts as free; e.g. null or 0
            // plays, while 1 plays only when the user's premium status is 1.
            Integer premium = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getPremium();
            if (premium != null && premium == 1 && AdStatus.getPremiumStatus(adapter.sessionProvider) != 1) {
                DialogFactory.showPremiumDialog(adapter.context);
            } else {
                holder.playEpisode(episode, position, adapter.context);
            }
        }
    }
}
