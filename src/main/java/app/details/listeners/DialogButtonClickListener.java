/*
 * Routes a button tap by `action`: 0 dismisses a dialog, 1 opens an external link with an
 * ACTION_VIEW intent, and any other value opens SplashActivity and finishes the PaymentPaypal
 * screen. `target` is typed only as an OnCreateContextMenuListener and is cast per branch, so it
 * must be a Dialog, an AdController2 or a PaymentPaypal to match the action.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.payment.PaymentPaypal;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import app.home.AdController2;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final View.OnCreateContextMenuListener target;

    public DialogButtonClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener s = target;
        switch (action) {
            case 0:
                ((Dialog) s).dismiss();
                break;

            case 1:
                AdController2 controller = (AdController2) s;
                String uri = controller.settings.getSettings().getExternalUrl();

                // A null, empty or whitespace-only configured URL falls back to the R.string.yobex
                // resource; otherwise the URL is read from settings a second time to build the
                // intent.
                if (uri == null || uri.trim().isEmpty())
                    controller.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(controller.getString(R.string.yobex))));

                else
                    controller.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(controller.settings.getSettings().getExternalUrl())));
                break;

            default:
                int requestCode = PaymentPaypal.requestCode;

                PaymentPaypal paypal = (PaymentPaypal) s;

                // Finishing right after starting SplashActivity takes the payment screen off the
                // back stack, so Back does not return to it.
                paypal.startActivity(new Intent(paypal, SplashActivity.class));
                paypal.finish();
                break;
        }
    }
}
