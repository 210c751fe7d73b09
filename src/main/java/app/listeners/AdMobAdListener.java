/*
 * When AdMob reports a loaded interstitial, a dismissal callback is attached and the ad is shown
 * over the player. Dismissal then passes the episode, position and context to the holder's
 * playEpisode. Only onAdLoaded is overridden, so a failed load never starts the episode.
 */
package app.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import episodes.Episode;

/**
 * AdMob interstitial for an episode of the player's series panel: shown once loaded, the episode plays when
 * it is dismissed. A failed load plays nothing.
 */
public final class AdMobAdListener extends InterstitialAdLoadCallback {
    public final int position;
    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;

    public AdMobAdListener(int position, EpisodeAdapter2.EpisodeViewHolder holder, Context context, Episode episode) {
        this.position = position;
        this.holder = holder;
        this.context = context;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // The callback is attached before show, so the dismissal is already heard when the ad
        // opens.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                holder.playEpisode(episode, position, context);
            }
        });
        // context must be the EasyPlexMainPlayer activity; any other Context makes this cast throw
        // ClassCastException.
        ad.show((EasyPlexMainPlayer) context);
    }
}
