/*
 * Appodeal interstitial callbacks for one episode row. A loaded ad is shown in the player activity
 * held as context. No state is kept, so closing, a load failure and a show failure each call the
 * view holder's playEpisode on their own.
 */
package app.listeners;

import android.content.Context;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import episodes.Episode;

public final class PlayerInterstitialListener implements InterstitialCallbacks {
    public final Context context;
    public final Episode media;
    public final EpisodeAdapter2.EpisodeViewHolder owner;
    /**
     * Adapter position of the episode, passed unchanged to playEpisode.
     */
    public final int position;

    public PlayerInterstitialListener(int position, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder, Context context, Episode episode) {
        this.owner = episodeViewHolder;
        this.context = context;
        this.media = episode;
        this.position = position;
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        // A closed ad, or one that fails to load or show, leads to playback.
        this.owner.playEpisode(this.media, this.position, this.context);
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
        this.owner.playEpisode(this.media, this.position, this.context);
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The context given at construction must be the EasyPlexMainPlayer activity, or this cast
        // throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) this.context, 3);
    }

    @Override
    public final void onInterstitialShowFailed() {
        this.owner.playEpisode(this.media, this.position, this.context);
    }

    @Override
    public final void onInterstitialShown() {
    }
}
