/*
 * Appodeal interstitial callbacks for a movie list row. A loaded ad is shown in the player
 * activity, and the row's media is played through MovieViewHolder.playMovie when the ad closes, or
 * instead when loading or showing fails. Clicks and expiry do nothing.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

public final class AppodealPlayerCallback implements InterstitialCallbacks {
    public final Media media;
    public final MovieListAdapter.MovieViewHolder owner;
    // Appodeal can report a failed (re)load while or after its ad shows; only a failure before
    // any showing plays, once.
    private boolean played;

    public AppodealPlayerCallback(MovieListAdapter.MovieViewHolder movieViewHolder, Media media) {
        this.owner = movieViewHolder;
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
        MovieListAdapter.MovieViewHolder.playMovie(this.owner, this.media);
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
        if (!played) {
            played = true;
            MovieListAdapter.MovieViewHolder.playMovie(this.owner, this.media);
        }
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The context comes from the view holder's adapter and is cast to EasyPlexMainPlayer; any
        // other context throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) this.owner.adapter.context, 3);
    }

    @Override
    public final void onInterstitialShowFailed() {
        if (!played) {
            played = true;
            MovieListAdapter.MovieViewHolder.playMovie(this.owner, this.media);
        }
    }

    @Override
    public final void onInterstitialShown() {
        played = true;
    }
}
