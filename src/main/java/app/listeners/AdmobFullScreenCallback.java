/*
 * AdMob full-screen callback for a movie list row: dismissing the ad plays the movie through
 * MovieViewHolder.playMovie with the view holder and media kept by the RewardLoadCallback that
 * created it, while showing only logs.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final RewardLoadCallback owner;

    public AdmobFullScreenCallback(RewardLoadCallback rewardLoadCallback) {
        this.owner = rewardLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardLoadCallback rewardLoadCallback = this.owner;
        rewardLoadCallback.owner.adapter.getClass();
        Timber.d("The ad was dismissed.", new Object[0]);
        MovieListAdapter.MovieViewHolder.playMovie(rewardLoadCallback.owner, rewardLoadCallback.media);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }
}
