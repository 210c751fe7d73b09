/*
 * Holds one target and a selector fixed at construction. On run it casts the target to the type of
 * the chosen case and passes it to a single static method. Selectors 0 to 6 each name one call,
 * and any other value reaches the default branch.
 */
package com.amazon.device.ads;

import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.impl.wm_2;
import com.criteo.publisher.model.f_2;
import com.ironsource.ak_2;
import com.ironsource.fq_2;
import com.ironsource.kq_2;
import com.mobilefuse.sdk.MobileFuseRewardedAd;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b}. */
public final class q_2 implements Runnable {
    /**
     * Target of the call; its type must match the case chosen by b, or run throws
     * ClassCastException.
     */
    public final Object c;
    public final int b;

    public q_2(final Object target, final int selector) {
        this.b = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        // For example, selector 5 casts the target to fq_2 and passes it to a static method of
        // kq_2, so the called class and the target type differ.
        switch (b) {
            case 0:
                DTBAdMRAIDInterstitialController dtbAdMRAIDInterstitialController =
                        (DTBAdMRAIDInterstitialController) c;
                DTBAdMRAIDInterstitialController.g(dtbAdMRAIDInterstitialController);
                break;
            case 1:
                com.applovin.impl.sdk.j_2.l((com.applovin.impl.sdk.j_2) c);
                break;
            case 2:
                wm_2.l((wm_2) c);
                break;
            case 3:
                f_2.a((f_2) c);
                break;
            case 4:
                ak_2.v((ak_2) c);
                break;
            case 5:
                kq_2.h((fq_2) c);
                break;
            case 6:
                MobileFuseRewardedAd.g((MobileFuseRewardedAd) c);
                break;
            default:
                // androidx's ContentLoadingProgressBar runs this step (showing the bar) itself.
        }
    }
}
