/*
 * Clears an episode card's shared Google rewarded ad once it has been dismissed or has failed to
 * show, so a used ad object is not kept for the next tap. Only dismissal also starts loading the
 * next ad.
 */
package app.ui.media;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final EpisodesAdapter.EpisodeViewHolder owner;

    public AdDismissCallback(EpisodesAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        EpisodesAdapter.EpisodeViewHolder holder = this.owner;
        holder.owner.googleRewardedAd = null;
        holder.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only clears the field; no new load is started here.
        super.onAdFailedToShowFullScreenContent(adError);
        owner.owner.googleRewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
