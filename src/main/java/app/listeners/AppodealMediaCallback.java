/*
 * Appodeal interstitial callbacks for MoviesAdapter. A loaded ad is shown in the player activity,
 * and one media item is played when the ad closes, or instead when loading or showing fails.
 * Clicks and expiry do nothing.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

public final class AppodealMediaCallback implements InterstitialCallbacks {
    public final Media media;
    public final MoviesAdapter owner;
    // Appodeal can report a failed (re)load while or after its ad shows; only a failure before
    // any showing plays, once.
    private boolean played;

    public AppodealMediaCallback(MoviesAdapter moviesAdapter, Media media) {
        this.owner = moviesAdapter;
        this.media = media;
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        played = true;
        // Closing starts playback unconditionally; the flag is set first, so a later failure
        // callback does nothing.
        MoviesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
        if (!played) {
            played = true;
            MoviesAdapter.startPlayback(this.owner, this.media);
        }
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The adapter's context is cast to EasyPlexMainPlayer, so any other context throws
        // ClassCastException when an ad loads.
        Appodeal.show((EasyPlexMainPlayer) this.owner.context, 3);
    }

    @Override
    public final void onInterstitialShowFailed() {
        if (!played) {
            played = true;
            MoviesAdapter.startPlayback(this.owner, this.media);
        }
    }

    @Override
    public final void onInterstitialShown() {
        played = true;
    }
}
