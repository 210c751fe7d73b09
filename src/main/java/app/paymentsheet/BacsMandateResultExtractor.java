/*
 * Reads the parcelable under "extra_activity_result" with the class-checked overload available
 * from API 33; the result is null when the extra is absent.
 */
package app.paymentsheet;

import android.content.Intent;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationResult;

public final class BacsMandateResultExtractor {
    public static Object resultFromIntent(Intent intent) {
        return intent.getParcelableExtra("extra_activity_result", BacsMandateConfirmationResult.class);
    }
}
