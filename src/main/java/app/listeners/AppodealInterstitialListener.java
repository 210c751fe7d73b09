package app.listeners;

import android.content.Context;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import episodes.Episode;

/**
 * Shows the Appodeal interstitial once loaded and plays the episode when it closes.
 */
public final class AppodealInterstitialListener implements InterstitialCallbacks {

    public final EpisodeAdapter.ViewHolder owner;
    public final Context                                 context;
    public final Episode                              config;
    public final int                                     position;
    // Appodeal can report a failed (re)load while or after its ad shows; only a failure before
    // any showing plays the episode, once.
    private boolean played;

    /**
     * Position comes first in the parameter list but is passed to onItemClick after the episode.
     */
    public AppodealInterstitialListener(int i, EpisodeAdapter.ViewHolder viewHolder, Context context, Episode episode) {
        this.owner = viewHolder;
        this.context = context;
        this.config = episode;
        this.position = i;
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        played = true;
        // The episode plays when the ad closes, or when it fails to load or show.
        owner.onItemClick(config, position, context);
    }

    @Override
    public void onInterstitialExpired() {
    }

    /**
     * Load and show failures play the episode as closing does; expiry is ignored.
     */
    @Override
    public void onInterstitialFailedToLoad() {
        if (!played) {
            played = true;
            owner.onItemClick(config, position, context);
        }
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
        // context must be an EasyPlexMainPlayer. Any other Context throws ClassCastException when
        // the ad loads.
        Appodeal.show((EasyPlexMainPlayer) context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialShowFailed() {
        if (!played) {
            played = true;
            owner.onItemClick(config, position, context);
        }
    }

    @Override
    public void onInterstitialShown() {
        played = true;
    }
}
