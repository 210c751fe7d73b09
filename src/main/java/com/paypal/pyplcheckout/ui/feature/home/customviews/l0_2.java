/*
 * Passes LiveData emissions to one of four screens, picked by the selector given to the
 * constructor: a top banner view, a cast details screen, an ad fragment or a payment screen.
 * onChanged casts both the stored target and the emitted value to the types its case expects, so a
 * wrong pairing fails with ClassCastException on the first emission. Case 0 hands both values to a
 * static method on PayPalTopBannerView. The other cases act on the target's fields or start
 * activities. Any selector other than 0, 1 or 2 ends up in the payment handler.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.facebook.login.widget.f_2;

import app.home.AdController2;
import dialogs.MessageDialog;
import app.network.PaymentStatus;
import app.ui.upcoming.TypedObserver;
import playback.PlaybackEventData;
import app.ui.listeners.DialogFactory;

public final class l0_2 implements Observer<Object> {
    // Selects which of the handlers in onChanged runs.
    public final int b;
    /**
     * Receives each emission. Its runtime type must match the case chosen by b:
     * PayPalTopBannerView, CastDetailsActivity, AdController2 or Payment.
     */
    public final Object c;

    /**
     * The constructor takes the target first and the selector second, the reverse of the field
     * order.
     */
    public l0_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object o) {
        Object c = this.c;
        switch (b) {
            case 0:
                PayPalTopBannerView.c((PayPalTopBannerView) c, (Boolean) o);
                return;
            case 1:
                {
                    PlaybackEventData data = (PlaybackEventData) o;
                    CastDetailsActivity activity = (CastDetailsActivity) c;
                    // Every emission registers an observer on castsCallBack, bound to the
                    // activity's lifecycle. Earlier ones for the activity are removed first.
                    activity.viewModel.castsCallBack.removeObservers(activity);
                    activity.viewModel.castsCallBack.observe(activity, new TypedObserver(activity, 4));
                    activity.mediaAdapter.submitList(data);
                    return;
                }
            case 2:
                {
                    UserAuthInfo info = (UserAuthInfo) o;
                    int i = Build.VERSION.SDK_INT;
                    Fragment fragment = (AdController2) c;
                    // A MessageDialog appears only on API level 25 exactly. Every other level gets
                    // a Toast, and duration 0 is Toast.LENGTH_SHORT.
                    if (i == 25) {
                        MessageDialog dialog = MessageDialog.create(fragment.requireActivity(), "You Subscription has ended !");
                        dialog.setListener(new androidx.recyclerview.widget.g_2());
                        dialog.show();
                    } else {
                        Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", 0).show();
                    }
                    // Whichever message was shown, the user is sent to SplashActivity and the host
                    // activity is finished, so this case ends the current screen on every
                    // emission.
                    fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                    fragment.requireActivity().finish();
                    return;
                }
            default:
                {
                    PaymentStatus paymentStatus = (PaymentStatus) o;
                    Payment payment = (Payment) c;
                    // Any status other than SUCCESS takes the error branch.
                    if (paymentStatus.status == PaymentStatus.Status.SUCCESS) {
                        payment.binding.errorLayout.setVisibility(8);
                        payment.binding.progressBar.setVisibility(8);
                        Dialog dialog = new Dialog(payment);
                        // 1 is Window.FEATURE_NO_TITLE. It must be requested before
                        // setContentView, or the platform throws.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_success_payment);
                        // The dialog cannot be cancelled, so back presses and outside taps leave
                        // it open. The btn_start_watching listener is the way out set up here.
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(),
                                0);
                        com.facebook.appevents.h_2.h(dialog, params);
                        // -2 is WRAP_CONTENT, so the dialog is sized to its content in both
                        // directions.
                        params.width = -2;
                        params.height = -2;
                        dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new f_2(payment, 3));
                        dialog.show();
                        // The adjusted params reach the window only here, after show().
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // 0 is View.VISIBLE. The error layout is shown, the spinner is hidden and
                        // the error dialog opens on top.
                        payment.binding.errorLayout.setVisibility(0);
                        payment.binding.progressBar.setVisibility(8);
                        DialogFactory.showPaymentErrorDialog(payment);
                    }
                    return;
                }
        }
    }
}
