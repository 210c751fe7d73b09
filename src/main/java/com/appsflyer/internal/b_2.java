/*
 * Gives ExoPlayer, for any media's ad configuration, the player activity's imaAdsLoader field as
 * it stands at the moment of the call; the configuration itself is never read.
 */
package com.appsflyer.internal;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;

import playerui.BasePlayerActivity;

/**
 * The player's ads-loader provider merged here: media with an ad tag get the screen's IMA loader.
 */
public final class b_2 implements AdsLoader.Provider {
    public final BasePlayerActivity a;

    public b_2(BasePlayerActivity activity) {
        a = activity;
    }

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return a.imaAdsLoader;
    }
}
