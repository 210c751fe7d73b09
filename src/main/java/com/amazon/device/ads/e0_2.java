/*
 * Performs one action on a single stored target chosen by kind. Kinds 0, 2 and 3 pass the target
 * to a static helper, kind 1 wraps a work initializer in a new object and hands it to a member of
 * that same initializer, and every other kind copies the current option values into each
 * registered options observer.
 */
package com.amazon.device.ads;

import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.ironsource.lifecycle.b_2;
import com.paypal.pyplcheckout.ui.utils.AccessibilityUtilsKt;

import io.sentry.SentryOptions;

import java.util.Iterator;

public final class e0_2 implements Runnable {
    public final int b;
    public final Object c;

    public e0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) c);
                return;
            case 1:
                WorkInitializer workInitializer = (WorkInitializer) c;
                cc.s_2 criticalSection = new cc.s_2(workInitializer);
                workInitializer.d.a(criticalSection);
                return;
            case 2:
                b_2.d((b_2) c);
                return;
            case 3:
                AccessibilityUtilsKt.a((View) c);
                return;
            default:
                SentryOptions options = (SentryOptions) c;
                // Each observer gets six values in a fixed order, release first and tags last;
                // with no observers the loop does nothing.
                Iterator<io.sentry.g0_2> it = options.getOptionsObservers().iterator();
                while (it.hasNext()) {
                    io.sentry.g0_2 next = it.next();
                    next.f(options.getRelease());
                    next.d(options.getProguardUuid());
                    next.e(options.getSdkVersion());
                    next.b(options.getDist());
                    next.c(options.getEnvironment());
                    next.a(options.getTags());
                }
                return;
        }
    }

}
