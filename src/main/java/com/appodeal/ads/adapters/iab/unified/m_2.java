/*
 * Click listener: kind 3 starts the system uninstall flow for a package named by the splash
 * activity, then finishes every activity beneath it in the task. Other kinds do nothing.
 */
package com.appodeal.ads.adapters.iab.unified;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Click dispatcher: kind picks what a click on the view does to target.
 */
public final class m_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public m_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // Offers to uninstall the detected app, then leaves the splash.
                SplashActivity activity = (SplashActivity) c;
                // The package name comes from the activity's applicationInfo field; "package:"
                // plus that name forms the URI that ACTION_DELETE expects.
                activity.startActivity(new Intent(Intent.ACTION_DELETE,
                        Uri.parse("package:" + activity.applicationInfo.packageName)));
                // finishAffinity closes this activity and those below it in the task right after
                // the uninstall screen starts.
                activity.finishAffinity();
                return;
        }
    }
}
