/*
 * Handles dialog buttons on click. Branch 1 reports a CANCEL result with an empty Intent through
 * IntentResultCallback, and branch 3 dismisses a plain Dialog. c must match the branch's cast, or
 * the click throws ClassCastException.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.phone;

import android.view.View;

import android.app.Dialog;
import android.content.Intent;

import app.dialogs.IntentResultCallback;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class a_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public a_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 1:
                // The bookmark edit dialog's cancel button: it closes without a change.
                ((IntentResultCallback) c).launchIntent(new Intent(), IntentResultCallback.ResultCode.CANCEL);
                return;
            case 3:
                // The dialog's close button.
                ((Dialog) c).dismiss();
                return;
        }
    }
}
