/*
 * Runs one action on a stored target picked by kind. Kinds 0, 1, 2, 4 and 5 pass the cast target
 * to a static helper. Kind 6 updates a Compose view in two traced phases, measure and layout
 * through the view's delegate and then a semantics check, and finally clears a flag on the view.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Trace;

import com.criteo.publisher.advancednative.CriteoNativeLoader;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.ironsource.q5_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import i2.r1_2;

import kotlin.Unit;

public final class j_2 implements Runnable {
    public final int b;
    public final Object c;

    public j_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        Object target = c;
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController.m((DTBAdMRAIDBannerController) target);
                return;
            case 1:
                com.applovin.impl.sdk.j_2.o((com.applovin.impl.sdk.j_2) target);
                return;
            case 2:
                CriteoNativeLoader.b((CriteoNativeLoader) target);
                return;
            case 4:
                q5_2.J((q5_2) target);
                return;
            case 5:
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                return;
            case 6:
                androidx.compose.ui.platform.d_2 composeView = (androidx.compose.ui.platform.d_2) target;
                // Each phase gets its own trace section, and the finally blocks keep beginSection
                // and endSection paired on this thread even if a phase throws.
                Trace.beginSection("measureAndLayout");
                try {
                    androidx.compose.ui.platform.a_2 measureAndLayoutDelegate = composeView.a_5;
                    int i = r1_2.a;
                    measureAndLayoutDelegate.a(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    composeView.e();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both phases finish; if either throws, the flag stays set.
                composeView.G = false;
                return;
        }
    }
}
