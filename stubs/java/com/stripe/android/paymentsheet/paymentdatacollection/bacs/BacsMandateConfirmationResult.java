// Stand-in for Stripe's BacsMandateConfirmationResult (only read from an intent).
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationResult {
}
