package app.player;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.InterstitialCallbacks;

import app.model.HomeContent;
import settings.PlayerSettings;

/**
 * Plays the chosen episode once the Appodeal interstitial closes. A failed load or show starts it
 * too, once, since both can report one tap (show is called before the callbacks are set), but
 * not after an ad has shown.
 */
public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final HomeContent item;
    public final int index;
    private boolean played;

    public AppodealInterstitialCallbacks(EasyPlexMainPlayer player, HomeContent item, int index) {
        this.player = player;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) { }

    @Override
    public final void onInterstitialFailedToLoad() {
        if (!played) {
            onInterstitialClosed();
        }

    }

    @Override
    public final void onInterstitialShown() {
        played = true;
    }

    @Override
    public final void onInterstitialShowFailed() {
        if (!played) {
            onInterstitialClosed();
        }

    }

    @Override
    public final void onInterstitialClicked() { }

    /**
     * Invoked when the interstitial ad closed and the user returns to the app.
     */
    @Override
    public final void onInterstitialClosed() {
        played = true;

        // A streaming flag of "1" takes the streaming path and any other value plain playback. A
        // null flag throws.
        if (((PlayerSettings) player.controller()).getMediaType().equals("1")) {
            player.playSeriesEpisode(item, index);

        } else {
            player.playAnimeEpisode(item, index);

        }
    }

    @Override
    public final void onInterstitialExpired() { }
}
