/*
 * Forwards each event, with its type and data, to a static method of either ShippingView or
 * MainPaysheetViewModel, picked by the selector.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class q0_2 implements EventListener {
    // Selects which of the handlers in onEvent runs.
    public final int a;
    /**
     * Handed to the static method as its first argument. It must be a ShippingView for case 0 and
     * a MainPaysheetViewModel otherwise.
     */
    public final Object b;

    public q0_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void onEvent(EventType type, ResultData data) {
        switch (a) {
            case 0:
                ShippingView.b((ShippingView) b, type, data);
                return;
            default:
                MainPaysheetViewModel.z((MainPaysheetViewModel) b, type, data);
                return;
        }
    }
}
