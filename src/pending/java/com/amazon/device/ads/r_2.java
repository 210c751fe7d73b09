/*
 * Defers one of seven actions on a target chosen by a selector. Most cases pass the cast target to
 * a static method, but case 5 works directly on a ContentLoadingProgressBar's fields. It hides the
 * bar only once at least 500 ms have passed since the time held in its field b.
 */
package com.amazon.device.ads;

import androidx.core.widget.ContentLoadingProgressBar;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.inmobi.media.d6_2;
import com.ironsource.ak_2;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b}. */
public final class r_2 implements Runnable {
    public final Object c;
    public final int b;

    public r_2(final Object target, final int selector) {
        this.b = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DTBAdMRAIDInterstitialController dtbAdMRAIDInterstitialController =
                        (DTBAdMRAIDInterstitialController) c;
                DTBAdMRAIDInterstitialController.f(dtbAdMRAIDInterstitialController);
                break;
            case 1:
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2) c);
                break;
            case 2:
                String str = (String) c;
                CodelessManager.a(str);
                break;
            case 3:
                FetchedAppSettingsManager.FetchedAppSettingsCallback fetchedAppSettingsCallback =
                        (FetchedAppSettingsManager.FetchedAppSettingsCallback) c;
                FetchedAppSettingsManager.c(fetchedAppSettingsCallback);
                break;
            case 4:
                ak_2.t((ak_2) c);
                break;
            case 5:
                ContentLoadingProgressBar contentLoadingProgressBar =
                        (ContentLoadingProgressBar) c;
                // f is set and the runnable in h is removed before the time check, so a pending
                // post of h cannot run after this step; d is then cleared.
                contentLoadingProgressBar.f = true;
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.h);
                contentLoadingProgressBar.d = false;
                long now = System.currentTimeMillis();
                long startTime = contentLoadingProgressBar.b;
                long elapsed = now - startTime;
                // A b of -1 skips the wait and hides the bar at once. Otherwise, if b was 200 ms
                // ago, elapsed is 200 and g is posted to run 300 ms later.
                if (elapsed < 500 && startTime != -1) {
                    // c is set once g is posted, so repeated runs inside the window post it only
                    // once.
                    if (!contentLoadingProgressBar.c) {
                        contentLoadingProgressBar
                        .postDelayed(contentLoadingProgressBar.g, (500 - elapsed));
                        contentLoadingProgressBar.c = true;
                    }
                    return;
                }
                // 8 is View.GONE: the bar is hidden and also stops taking layout space.
                contentLoadingProgressBar.setVisibility(8);
                return;
            default:
                d6_2.c((d6_2) c);
        }
    }
}
