// Stand-in for PayPal Checkout's DialogPresets: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.utils;

import kotlin.jvm.functions.Function0;

public class DialogPresets {
    public static void a(Function0 action, DialogMaker dialog) {
    }
}
