/*
 * Forwards a payment result. Branch 4 builds the home-panel payment observer with its own branch 4
 * around the same target c and calls it at once; any other branch ignores the value.
 */
package com.paypal.android.platform.authsdk.captcha.ui;

import androidx.lifecycle.Observer;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class a_2 implements Observer {
    public final int b;
    public final Object c;

    public a_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 4:
                // The home panel's payment result, whichever provider took it.
                new com.paypal.android.platform.authsdk.otplogin.ui.error.a_2(c, 4).onChanged(value);
                return;
        }
    }
}
