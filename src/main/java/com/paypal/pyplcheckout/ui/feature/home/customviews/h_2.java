/*
 * Forwards a LiveData value to one of two static handlers, chosen by the stored index. Index 0
 * casts the target to PayPalContinueButton and the value to Boolean. Any other index casts them to
 * PYPLAddCardFragment and AddCardNavigation. The target is stored as an Identifiable.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.ui.feature.addcard.view.fragment.PYPLAddCardFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;
import com.paypal.pyplcheckout.ui.navigation.interfaces.Identifiable;

/**
 * A mismatched target type for the index throws ClassCastException when the first value arrives.
 */
public final class h_2 implements Observer {
    public final int b;
    public final Identifiable c;

    public h_2(Identifiable identifiable, int index) {
        b = index;
        c = identifiable;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 0:
                PayPalContinueButton.b((PayPalContinueButton) c, (Boolean) value);
                return;
            default:
                PYPLAddCardFragment.n((PYPLAddCardFragment) c, (AddCardNavigation) value);
                return;
        }
    }
}
