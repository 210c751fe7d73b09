/*
 * Defers one of seven calls chosen by a selector, casting the shared target to whatever type the
 * case needs before handing it to a static method.
 */
package com.amazon.device.ads;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appsflyer.internal.AFd1oSDK;
import com.facebook.internal.FileLruCache;
import com.inmobi.ads.controllers.d_2;
import com.ironsource.ak_2;
import com.ironsource.kq_2;
import com.ironsource.zp_2;

import java.io.File;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b}. */
public final class t_2 implements Runnable {
    public final Object c;
    /**
     * Fixed at construction; the runtime type of c has to agree with it.
     */
    public final int b;

    public t_2(final Object target, final int selector) {
        this.b = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DTBAdRequest dtbAdRequest = (DTBAdRequest) c;
                DTBAdRequest.a(dtbAdRequest);
                break;
            case 1:
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView) c;
                MaxNativeAdView.c(maxNativeAdView);
                break;
            case 2:
                AFd1oSDK sdk = (AFd1oSDK) c;
                AFd1oSDK.c(sdk);
                break;
            case 3:
                // In case 3 the target is not a single object but a File array, passed whole to
                // FileLruCache.b.
                File[] files = (File[]) c;
                FileLruCache.b(files);
                break;
            case 4:
                ak_2.r((ak_2) c);
                break;
            case 5:
                kq_2.f((zp_2) c);
                break;
            // Every selector outside 0 to 5 treats the target as a d_2.
            default:
                d_2.C((d_2) c);
                break;
        }
    }
}
