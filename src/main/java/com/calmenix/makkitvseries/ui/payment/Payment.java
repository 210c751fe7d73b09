/*
 * Shows a plan and lets the user pay for it through PayPal, or moves on to the card screen.
 * onCreate does all the wiring before any button can start a checkout: the plan text, the PayPal
 * setup, the three PayPal callbacks, and the observer of paymentManager.paypalResult.
 * paymentManager is read there, so it must be set before onCreate runs.
 */
package com.calmenix.makkitvseries.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.callbacks.UpcomingResultHandler;
import app.dispatch.ActionDispatcher;
import app.handlers.SwitchClickListener;
import app.network.PaymentStatus;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.calmenix.makkitvseries.di.Injectable;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.pyplcheckout.ui.feature.home.customviews.l0_2;

import databinding.ActivityPaymentBinding;

import payments.PaymentManager;

import settings.SettingsRepository;

/**
 * Pays for the plan given under "payment": through PayPal's checkout here, or by card on
 * PaymentStripe. PayPal's answer comes back through the payment manager's paypalResult.
 */
public class Payment extends AppCompatActivity implements Injectable {

    public SettingsRepository settingsManager;
    public PaymentManager paymentManager;
    public Plan plan;
    public ActivityPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        plan = getIntent().getParcelableExtra("payment");
        binding.planName.setText(plan.getName());
        // Price and currency are joined by a space, e.g. 9.99 and "USD" give "9.99 USD".
        binding.planPrice.setText(plan.getPrice() + " " + plan.getCurrency());
        binding.planDescription.setText(plan.getDescription());

        paymentManager.initPaypal();
        // Cancel posts CANCELLED with no detail and error posts FAILED with the error's reason,
        // both into the LiveData the observer below watches.
        PayPalCheckout.registerCallbacks(new UpcomingResultHandler(this, 1),
                () -> paymentManager.paypalResult.setValue(new PaymentStatus(PaymentStatus.Status.CANCELLED, null)),
                error -> paymentManager.paypalResult.setValue(new PaymentStatus(PaymentStatus.Status.FAILED, error.reason)));
        paymentManager.paypalResult.observe(this, new l0_2(this, 3));

        binding.payButton.setOnClickListener(v -> {
            binding.errorLayout.setVisibility(View.GONE);
            // The error layout is hidden and the progress shown before the checkout starts, so a
            // retry does not start with the last error still visible.
            binding.progressBar.setVisibility(View.VISIBLE);
            PayPalCheckout.startCheckout(new ActionDispatcher(this));
        });
        binding.cardButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaymentStripe.class);
            // PaymentStripe reads the plan under the same "payment" key.
            intent.putExtra("payment", plan);
            startActivity(intent);
        });
        binding.retryButton.setOnClickListener(new SwitchClickListener(this, 5));
        binding.homeButton.setOnClickListener(v -> finish());
    }
}
