/*
 * Each init method reads the current settings at the time it is called. PayPal is configured with
 * the application and the PayPal client id. Stripe is configured with the publishable key.
 * initStripeCard builds the Stripe client from the configuration that initStripe stored.
 * initStripe must therefore run before initStripeCard.
 */
package payments;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.PaymentStatus;

import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;

import settings.SettingsRepository;

/**
 * Sets up the PayPal and Stripe checkouts from the app's settings; the screen that pays reads their
 * outcome from paypalResult and stripeResult.
 */
public class PaymentManager {

    public final Context context;
    public final SettingsRepository settings;
    public final MutableLiveData<PaymentStatus> paypalResult = new MutableLiveData<>();
    public final MutableLiveData<PaymentStatus> stripeResult = new MutableLiveData<>();
    public Stripe stripe;

    public PaymentManager(Context context, SettingsRepository settings) {
        this.context = context;
        this.settings = settings;
    }

    public void initPaypal() {
        // CheckoutConfig takes an Application, hence the cast of the application context.
        PayPalCheckout.setConfig(new CheckoutConfig((Application) context.getApplicationContext(),
                settings.getSettings().getPaypalClientId()));
    }

    public void initStripe() {
        PaymentConfiguration.init(context, settings.getSettings().getStripePublishableKey());
    }

    public void initStripeCard() {
        // Reads the key back from PaymentConfiguration rather than from the settings, so it uses
        // whatever initStripe last stored.
        stripe = new Stripe(context, PaymentConfiguration.getInstance(context).publishableKey);
    }
}
