package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

/**
 * Shows the interstitial as soon as it loads, using owner.context, which must be an
 * EasyPlexMainPlayer. The media plays once the interstitial is closed or fails to load or show.
 */
public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {
    public final LiveTvAdapter owner;
    public final Media media;
    // Appodeal can report a failed (re)load while or after its ad shows; only a failure before
    // any showing plays the media, once.
    private boolean played;

    public AppodealInterstitialCallbacks(LiveTvAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialShown() {
        played = true;

    }

    @Override
    public void onInterstitialShowFailed() {
        if (!played) {
            played = true;
            LiveTvAdapter.playMedia(owner, media);
        }

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        played = true;
        LiveTvAdapter.playMedia(owner, media);
    }

    @Override
    public void onInterstitialExpired() {

    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        if (!played) {
            played = true;
            LiveTvAdapter.playMedia(owner, media);
        }

    }
}
