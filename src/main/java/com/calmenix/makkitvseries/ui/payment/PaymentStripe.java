/*
 * Shows the plan, sets up Stripe through paymentManager, and leaves the payment itself to the pay
 * button's listener. A card result comes back through PaymentMethodCallback. It writes SUCCESS
 * with the new method's id, or FAILED with the exception's message, into stripeResult. The
 * PaymentStateObserver attached in onCreate then reacts to it while the activity is started.
 */
package com.calmenix.makkitvseries.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.handlers.ActivityClickListener;
import app.network.PaymentStatus;
import app.ui.listeners.PaymentStateObserver;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.plans.Plan;
import com.calmenix.makkitvseries.di.Injectable;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;

import databinding.ActivityPaymentStripeBinding;

import payments.PaymentManager;

/**
 * Pays for the plan given under "payment" by card through Stripe; Stripe's answer comes back
 * through the payment manager's stripeResult.
 */
public class PaymentStripe extends AppCompatActivity implements Injectable {

    public static final int FLAGS = 0;

    public PaymentManager paymentManager;
    public Stripe paymentClient;
    public Plan plan;
    public ActivityPaymentStripeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_stripe);
        plan = getIntent().getParcelableExtra("payment");
        binding.planName.setText(plan.getName());
        binding.planPrice.setText(plan.getPrice() + " " + plan.getCurrency());

        paymentManager.initStripe();
        paymentManager.initStripeCard();
        // Read only after both init calls, so it holds whatever stripe those calls leave.
        paymentClient = paymentManager.stripe;
        paymentManager.stripeResult.observe(this, new PaymentStateObserver(this, 1));
        binding.payButton.setOnClickListener(new ActivityClickListener(this, 2));
    }

    /** Stripe's answer to the card: the payment method it made, or why it made none. */
    public static final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {

        public final PaymentStripe activity;

        public PaymentMethodCallback(PaymentStripe activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(PaymentMethod result) {
            // On success the status carries result.id, the id Stripe gave the new payment method.
            activity.paymentManager.stripeResult.setValue(new PaymentStatus(PaymentStatus.Status.SUCCESS, result.id));
        }

        @Override
        public void onError(Exception e) {
            // On error the status carries the exception's message, which may be null.
            activity.paymentManager.stripeResult.setValue(new PaymentStatus(PaymentStatus.Status.FAILED, e.getMessage()));
        }
    }
}
