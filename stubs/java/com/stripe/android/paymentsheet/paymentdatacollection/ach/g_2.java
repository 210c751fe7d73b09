// Stand-in for Stripe's ACH form contract (its args type is only passed on by the app).
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

public class g_2 {
    public static class b_2 {
    }
}
