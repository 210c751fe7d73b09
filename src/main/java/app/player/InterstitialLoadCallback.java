/*
 * Handles the outcome of loading a Google Mobile Ads interstitial for the player. On success the
 * ad is saved to player.interstitialAd, shown at once, and given a full-screen callback built from
 * this object, which carries manager and serverIndex along. On failure the field is set to null,
 * dropping any ad kept from an earlier load.
 */
package app.player;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.HomeContent;
import app.vallevo.dialogs.FullScreenAdCallback2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;

    public final int serverIndex;

    public final HomeContent manager;

    public InterstitialLoadCallback(EasyPlexMainPlayer activity, HomeContent adsManager,
                                    int index) {

        player = activity;
        this.manager = adsManager;
        this.serverIndex = index;

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

        player.interstitialAd = null;

    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

        player.interstitialAd = interstitialAd;
        player.interstitialAd.show(player);
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback2(this, 1));

    }
}
