/*
 * Dispatches a view click by kind, casting the stored target to the screen that kind belongs to;
 * kinds other than 3 and 5 do nothing. Both handled kinds start another activity and then finish
 * the current one, so back does not return to it.
 */
package com.facebook.login.widget;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Click dispatcher: kind picks what a click on the view does to target.
 */
public final class f_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public f_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3: {
                // The paid screen's "start watching": the app starts again, reading the account anew.
                Payment payment = (Payment) c;
                payment.startActivity(new Intent(payment, SplashActivity.class));
                // Finishing after startActivity removes the paid screen from the back stack.
                payment.finish();
                return;
            }
            case 5:
                // The first-launch screen's start button: keeps the language shown as chosen and
                // opens the main screen.
                ConfiigurationFirstLaunch activity = (ConfiigurationFirstLaunch) c;
                // Saved first, before BaseActivity starts and this screen finishes.
                activity.languageAdapter.saveSelection();
                activity.startActivity(new Intent(activity, BaseActivity.class));
                activity.finish();
                return;
        }
    }
}
