// Stand-in for Stripe's Bacs mandate contract (its args type is only read from an intent).
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationContract {
    public static class Args {
    }
}
