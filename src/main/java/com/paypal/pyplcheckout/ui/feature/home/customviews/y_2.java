/*
 * Forwards each event's type and data to a static method of PayPalCurrencyConversionView or
 * MainPaysheetViewModel, as the selector chooses.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventListener;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

public final class y_2 implements EventListener {
    // Selects which of the handlers in onEvent runs.
    public final int a;
    /**
     * Passed first to the chosen static method. It must be a PayPalCurrencyConversionView when the
     * selector is 0 and a MainPaysheetViewModel for every other value.
     */
    public final Object b;

    public y_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void onEvent(EventType type, ResultData data) {
        switch (a) {
            case 0:
                PayPalCurrencyConversionView.j((PayPalCurrencyConversionView) b, type, data);
                return;
            default:
                MainPaysheetViewModel.o((MainPaysheetViewModel) b, type, data);
                return;
        }
    }
}
