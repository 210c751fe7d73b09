/*
 * Carries a selector and two operands so one Runnable class can post any of ten two-argument
 * callbacks for later. The constructor takes the selector first, unlike the one-operand runnables
 * beside it. run copies both operands to locals and casts each to the types its case expects, so a
 * wrong pairing shows up as a ClassCastException only when the task runs.
 */
package com.amazon.device.ads;

import com.applovin.impl.gc_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.ironsource.ak_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.zo_2;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.unity3d.mediation.LevelPlayAdError;

import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.a_2;
import io.sentry.cache.b_2;
import io.sentry.cache.e_2;

/** Runs one of several deferred two-argument callbacks on {@link #c} and {@link #d}, chosen by {@link #b}. */
public final class n_2 implements Runnable {
    /**
     * First operand; usually the receiver, but in case 4 it is the error handed to the second
     * operand.
     */
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Argument order is selector, first, second; swapping the two operands changes which object
     * each case treats as the receiver.
     */
    public n_2(final int selector, final Object first, final Object second) {
        this.b = selector;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        Object first = c;
        Object second = d;
        switch (b) {
            case 0:
                DTBAdMRAIDController dtbAdMRAIDController = (DTBAdMRAIDController) first;
                DTBAdMRAIDController.b(dtbAdMRAIDController, (String) second);
                break;
            case 1:
                gc_2.n((AppLovinAdClickListener) first,
                        (AppLovinAd) second);
                break;
            case 2:
                com.applovin.impl.sdk.j_2.n((com.applovin.impl.sdk.j_2) first, (String) second);
                break;
            case 3:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) first;
                eventDispatcher.audioSinkError((Exception) second);
                break;
            case 4:
                // Operands are reversed here: the error comes first and the ak_2 target second.
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) first;
                ak_2.k((ak_2) second, levelPlayAdError);
                break;
            case 5:
                zo_2.b((zo_2) first, (IronSourceError) second);
                break;
            case 6:
                MobileFuseOmniAd.e((MobileFuseOmniAd) first, (MobileFuseOmniAd.AdState) second);
                break;
            case 7:
                LevelPlayNativeAd.d((LevelPlayNativeAd) first, (AdInfo) second);
                break;
            case 8:
                e_2 optionsCache = (e_2) first;
                String replace = (String) second;
                // A null second operand takes this branch: the cache's field a goes to b_2.a with
                // the directory name and the file name, and nothing is written through h.
                if (replace == null) {
                    b_2.a(optionsCache.a, ".options-cache", "release.json");
                    break;
                } else {
                    // For a non-null string, it is passed to h under the same file name,
                    // release.json.
                    optionsCache.h(replace, "release.json");
                }
                break;
            // Any selector above 8 or below 0 ends here.
            default:
                a_2.b((a_2) first, (Event) second);
        }
    }
}
