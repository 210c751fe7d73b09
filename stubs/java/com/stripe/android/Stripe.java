// Stand-in for the Stripe client. Billing answers unpaid: creating a payment method fails,
// unless a test has called setPaidForTest(true).
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.stripe.android.core.exception.APIException;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import java.util.UUID;

public class Stripe {
    private static boolean paidForTest;

    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    // Results come on the main thread after the call returns, as the SDK's do.
    public static void createPaymentMethod(Stripe stripe, PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        // Stripe is never contacted: the key and params are ignored and only paidForTest decides,
        // and a success id is pm_ followed by 32 hex digits.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paidForTest) {
                callback.onSuccess(new PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", ""), PaymentMethod.Type.Card));
            } else {
                callback.onError(new APIException("The payment was cancelled."));
            }
        });
    }
}
