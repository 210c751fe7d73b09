/*
 * Carries a kind code and two objects, and on run() chooses one action by that code, casts the
 * objects to the types that action needs and passes them on. The objects are set once in the
 * constructor and only read afterwards, so running the same instance twice repeats the same call.
 * Each kind must be paired with objects of the matching types, since a mismatch shows only as a
 * ClassCastException when the task runs. Kind 5 runs the second object under a thread name
 * supplied by the first.
 */
package com.amazon.device.ads;

import android.hardware.SensorEvent;
import android.webkit.WebView;

import com.applovin.impl.gc_2;
import com.applovin.impl.p9_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFh1eSDK;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.e_2;
import com.paypal.pyplcheckout.data.api.callbacks.UserAndCheckoutCallback;
import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse;

import java.util.Map;

public final class b0_2 implements Runnable {
    /**
     * Selects the branch in run(); 8 and any value outside 0 to 7 take the default branch.
     */
    public final int b;
    public final Object c;
    public final Object d;

    public b0_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) c, (WebView) d);
                return;
            case 1:
                gc_2.p((AppLovinPostbackListener) c, (String) d);
                return;
            case 2:
                p9_2.k((com.applovin.impl.adview.g_2) c, (Runnable) d);
                return;
            case 3:
                AFh1eSDK.a((AFh1eSDK) c, (SensorEvent) d);
                return;
            case 4:
                // ExoPlayer's DRM event dispatcher tells its listeners itself.
                return;
            case 5:
                Runnable runnable = (Runnable) d;
                Thread currentThread = Thread.currentThread();
                // The current name is read before renaming so the finally block has something to
                // put back.
                String name = currentThread.getName();
                boolean nameChanged = trySetName((String) ((Supplier) c).get(), currentThread);
                try {
                    runnable.run();
                } finally {
                    // Only a rename that succeeded is undone, and doing it in finally restores the
                    // name even when the runnable throws.
                    if (nameChanged) {
                        trySetName(name, currentThread);
                    }
                }
                return;
            case 6:
                UserAndCheckoutCallback.a((UserAndCheckoutCallback) c, (UserCheckoutResponse) d);
                return;
            case 7:
                e_2.o((e_2) c, (InMobiAdRequestStatus) d);
                return;
            default:
                com.inmobi.media.gc_2.b((String) c, (Map) d);
                return;
        }
    }

    // Guava's private step of its thread-renaming runnable: a name the security manager refuses
    // is left as it is.
    private static boolean trySetName(String name, Thread thread) {
        try {
            thread.setName(name);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
