/*
 * Stores a kind code, a target and one argument, and run() casts both to the types the chosen kind
 * expects before making a single call. Kinds 0 to 6 each map to their own call and all other
 * values go to the default. Most branches hand the pair to a static helper, while kinds 2 and 5
 * call an instance method on the target itself. The casts happen only when run() executes, so a
 * mismatched pair fails then, not at construction.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLoggerImpl;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.cb_2;
import com.ironsource.p6_2;
import com.ironsource.p6_2$a;
import com.ironsource.xj_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Map;

import app.home.FadeItemAnimator;

import org.bidon.sdk.ads.banner.BannerManager;
import org.bidon.sdk.ads.banner.BannerManager$showAd$1$1;
import org.bidon.sdk.config.BidonError;

public final class d_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public d_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        Object argument = d;
        Object target = c;
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController) target, (Map) argument);
                return;
            case 1:
                AppEventsLoggerImpl.Companion.a((Context) target, (AppEventsLoggerImpl) argument);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                // The argument must be an Exception, or the cast fails before the dispatcher is
                // reached.
                eventDispatcher.videoCodecError((Exception) argument);
                return;
            case 3:
                p6_2$a.b((View) target, (p6_2) argument);
                return;
            case 4:
                xj_2.s((xj_2) target, (LevelPlayAdInfo) argument);
                return;
            case 5:
                ((FadeItemAnimator) target).dispatchAnimationFinished((RecyclerView.ViewHolder) argument);
                return;
            case 6:
                BannerManager$showAd$1$1.b((BannerManager) target, (BidonError) argument);
                return;
            default:
                a_2.c((a_2) target, (cb_2) argument);
                return;
        }
    }
}
