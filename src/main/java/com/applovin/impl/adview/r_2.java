/*
 * Runnable holding a kind and a target. Kind 4 posts SplashActivity.innerLeftSplash onto the
 * target activity's UI thread; other kinds do nothing.
 */
package com.applovin.impl.adview;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Runs the action chosen by kind on target.
 */
public final class r_2 implements Runnable {
    public final int b;
    public final Object c;

    public r_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 4:
                // Scheduled off the main thread; the splash's checks touch views and dialogs.
                SplashActivity activity = (SplashActivity) c;
                // runOnUiThread runs the lambda at once when already on the UI thread, and
                // otherwise queues it there.
                activity.runOnUiThread(() -> SplashActivity.innerLeftSplash(activity));
                return;
        }
    }
}
