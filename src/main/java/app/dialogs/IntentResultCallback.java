package app.dialogs;

import android.content.Intent;

/**
 * Callback receiving an intent together with a result code.
 */
public interface IntentResultCallback {

    /**
     * The result code passed along with the intent.
     */
    enum ResultCode {
        /**
         * Receivers switching on this enum must handle all three values, including BACK apart from
         * CANCEL.
         */
        OK,
        CANCEL,
        BACK
    }

    /**
     * @param result the intent
     * @param resultCode the result code
     */
    void launchIntent(Intent result, ResultCode resultCode);
}
