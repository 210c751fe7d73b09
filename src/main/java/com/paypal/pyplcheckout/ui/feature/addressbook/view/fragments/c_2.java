/*
 * Handles the detected-app dialog's close click. Branch 1 calls finishAffinity on SplashActivity,
 * which closes it together with the activities below it in the same task that share its affinity.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments;

import android.view.View;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Click dispatcher: kind picks what a click on the view does to target.
 */
public final class c_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public c_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 1:
                // Closing the detected-app dialog leaves the app: it does not start while a
                // sniffer app is installed.
                ((SplashActivity) c).finishAffinity();
                return;
        }
    }
}
