/*
 * Forwards a payment result. Branch 1 builds the home-panel payment observer with branch 4 around
 * the same target and calls it with the value at once; other branches ignore it.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import androidx.lifecycle.Observer;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class b_2 implements Observer {
    public final int b;
    public final Object c;

    public b_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 1:
                // The home panel's payment result, whichever provider took it.
                new com.paypal.android.platform.authsdk.otplogin.ui.error.a_2(c, 4).onChanged(value);
                return;
        }
    }
}
