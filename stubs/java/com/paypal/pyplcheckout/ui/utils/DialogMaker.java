// Stand-in for PayPal Checkout's DialogMaker: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogMaker {
    public static void o(DialogMaker dialog, TextView text, ProgressBar progress, View view) {
    }

    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialog);
    }

    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialog);
    }
}
