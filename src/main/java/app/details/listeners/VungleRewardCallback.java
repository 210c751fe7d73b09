package app.details.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import episodes.Episode;

/**
 * Vungle play callback for one rewarded ad shown before an episode. When the three-argument
 * onAdEnd fires, a true flag plays the episode at its position through the EpisodeHolder, and a
 * false flag streams it through the holder's streamAds. After either, it requests a new ad for the
 * rewarded placement id read from settings, so another ad is loading for the next episode. Every
 * other callback, including onAdRewarded and the one-argument onAdEnd, does nothing.
 */
public final class VungleRewardCallback implements PlayAdCallback {
    public final AnimeStreamAds.EpisodeHolder owner;
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    public VungleRewardCallback(final AnimeStreamAds.EpisodeHolder owner, final boolean r, final Episode e, final int id) {
        this.owner = owner;
        rewarded = r;
        item = e;
        position = id;
    }

    @Override
    public void onError(VungleException exception, String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        if (rewarded) {
            owner.playEpisode(item, position);
        } else {
            owner.streamAds.streamEpisode(item);
        }
        // Preload the next ad for this placement.
        Vungle.loadAd(owner.streamAds.settingsProvider.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    /**
     * Load callback passed to Vungle.loadAd; both its success and error results are ignored.
     */
    public static final class VungleLoadCallback implements LoadAdCallback {
        @Override public void onError(VungleException exception, String id) { }

        @Override public void onAdLoad(String id) { }
    }
}
