/*
 * Routes Google full-screen ad events to one of two owners, chosen by kind. Kind 0 casts target to
 * an EpisodeDetailsActivity, and any other value casts it to an InterstitialLoadCallback. On
 * dismissal, each owner drops its ad reference and playback continues, either through
 * continueAfterAd or by starting a series or anime episode on the player. If a target doesn't
 * match its kind, the cast throws ClassCastException on the first event that needs it.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.player.InterstitialLoadCallback;
import settings.PlayerSettings;
import timber.log.Timber;

public final class FullScreenAdCallback2 extends FullScreenContentCallback {
    /**
     * 0 selects the episode-details behaviour, and every other value selects the player behaviour.
     */
    public final int kind;
    public final Object target;

    public FullScreenAdCallback2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void clearAdState() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                // Called when fullscreen content is dismissed.
                episodeDetailsActivity.rewardedAd = null;
                // The ad reference is cleared first, so continueAfterAd runs with no rewarded ad
                // still held.
                episodeDetailsActivity.continueAfterAd();
                return;
            default:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.target;
                // The reference is cleared before playback resumes, so the interstitial that was
                // just shown isn't kept on the player.
                interstitialLoadCallback.player.interstitialAd = null;
                Object[] objArr = new Object[0];
                Timber.d("The ad was dismissed.", objArr);
                // Media type "1" goes on with the series' episode, any other with the anime's.
                if (((PlayerSettings) interstitialLoadCallback.player.controller()).getMediaType().equals("1")) {
                    // The manager and serverIndex from the load callback decide what plays next.
                    interstitialLoadCallback.player.playSeriesEpisode(interstitialLoadCallback.manager, interstitialLoadCallback.serverIndex);
                    return;
                } else {
                    interstitialLoadCallback.player.playAnimeEpisode(interstitialLoadCallback.manager, interstitialLoadCallback.serverIndex);
                    return;
                }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                ((EpisodeDetailsActivity) this.target).rewardedAd = null;
                return;
            default:
                // For other kinds, the failure only reaches the base class: the player's ad stays
                // set and no episode is started from here.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Called when fullscreen content is shown.
                return;
            default:
                Object[] objArr = new Object[0];
                Timber.d("The ad was shown.", objArr);
                return;
        }
    }
}
