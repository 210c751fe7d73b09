/*
 * Reads the parcelable under "extra_activity_args" with the class-checked overload available from
 * API 33; the result is null when the extra is absent.
 */
package app.paymentsheet;

import android.content.Intent;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract;

public final class BacsMandateIntentArgs {
    public static Object argsFromIntent(Intent intent) {
        return intent.getParcelableExtra("extra_activity_args", BacsMandateConfirmationContract.Args.class);
    }
}
