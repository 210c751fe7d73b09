/*
 * Reuses the whole Payment screen and changes two things once super.onCreate has set binding: the
 * card button is hidden, and the home button's listener replaces the one Payment set.
 */
package com.calmenix.makkitvseries.ui.payment;

import android.os.Bundle;
import android.view.View;

import app.details.listeners.DialogButtonClickListener;

/**
 * The payment screen when PayPal is the app's one way to pay: no card button, and leaving after a
 * failed payment goes back through the splash screen.
 */
public class PaymentPaypal extends Payment {

    public static final int requestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.cardButton.setVisibility(View.GONE);
        binding.homeButton.setOnClickListener(new DialogButtonClickListener(this, 2));
    }
}
