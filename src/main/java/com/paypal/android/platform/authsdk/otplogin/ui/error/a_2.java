/*
 * Applies a payment result to the home panel's fragment. Branch 4 casts c to AdController2 and the
 * value to PaymentStatus. On success it swaps the payment layout for the subscribe button; on any
 * other status it opens the payment error dialog. Several other observers build this class with
 * branch 4 and call it directly.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.error;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.AdController2;
import app.network.PaymentStatus;
import app.ui.listeners.DialogFactory;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class a_2 implements Observer {
    public final int b;
    public final Object c;

    public a_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 4: {
                // A payment made from the home panel: paid shows the subscribed panel, anything else
                // the payment error.
                AdController2 fragment = (AdController2) c;
                if (((PaymentStatus) value).status == PaymentStatus.Status.SUCCESS) {
                    fragment.profileBinding.paymentLayout.setVisibility(View.GONE);
                    fragment.profileBinding.subscribeButton.setVisibility(View.VISIBLE);
                } else {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    DialogFactory.showPaymentErrorDialog(fragment.requireActivity());
                }
                return;
            }
        }
    }
}
