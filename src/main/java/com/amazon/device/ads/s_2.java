/*
 * Pairs a target with a selector so one Runnable class can defer eight different calls. Each call
 * is made on the target after it is cast to the type its case expects. The fields are final and
 * run returns nothing, so any effect lives in the target or in the called class.
 */
package com.amazon.device.ads;

import com.facebook.appevents.codeless.CodelessMatcher;
import com.inmobi.ads.controllers.d_2;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.paypal.checkout.paymentbutton.PaymentButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.alertview.PayPalAlertToastView;

import io.sentry.android.core.k_2;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b}. */
public final class s_2 implements Runnable {
    public final Object c;
    /**
     * Selector; 0 to 6 choose explicit cases, and every other value runs the d_2.z call in the
     * default branch.
     */
    public final int b;

    public s_2(final Object target, final int selector) {
        this.b = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DTBAdMRAIDInterstitialController dtbAdMRAIDInterstitialController =
                        (DTBAdMRAIDInterstitialController) c;
                DTBAdMRAIDInterstitialController.e(dtbAdMRAIDInterstitialController);
                break;
            case 1:
                com.applovin.impl.sdk.j_2.p((com.applovin.impl.sdk.j_2) c);
                break;
            case 2:
                CodelessMatcher codelessMatcher = (CodelessMatcher) c;
                CodelessMatcher.a(codelessMatcher);
                break;
            case 3:
                MobileFuseRewardedAd mobileFuseRewardedAd = (MobileFuseRewardedAd) c;
                MobileFuseRewardedAd.f(mobileFuseRewardedAd);
                break;
            case 4:
                PaymentButton.e((PaymentButton) c);
                break;
            case 5:
                PayPalAlertToastView payPalAlertToastView = (PayPalAlertToastView) c;
                PayPalAlertToastView.c(payPalAlertToastView);
                break;
            case 6:
                // Unlike the other cases, this one writes state directly: the result of a(null,
                // true) is stored back into the component's field g.
                k_2 coreComponent = (k_2) c;
                coreComponent.g = coreComponent.a(null, true);
                break;
            default:
                d_2.z((d_2) c);
                break;
        }
    }
}
