/*
 * The click's effect is chosen by kind; only kind 3 has a branch, and any other kind ignores the
 * click.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.payment.PaymentStripe;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Click dispatcher: kind picks what a click does to target.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PaymentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The paid card screen's "start watching": the app starts again, reading the account anew.
                PaymentStripe activity = (PaymentStripe) target;
                // The splash screen starts first, and then finish removes the payment screen so
                // the back button can't return to it.
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
