// Stand-in for PayPal Checkout's MainPaysheetViewModel: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
// The pay sheet never opens here, so login is never asked for either.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.common.events.ResultData;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener;

public class MainPaysheetViewModel {
    public void proceedToLogin() {
    }

    public static void A(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void h(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void k(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void m(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void o(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void r(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void y(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void z(MainPaysheetViewModel viewModel, EventType type, ResultData data) {
    }

    public static void l(UpdateClientConfigListener listener, EventType type, ResultData data) {
    }

    public static void q(MainPaysheetViewModel viewModel) {
    }

    public static void w(Events events, Status status) {
    }

    public static void x(MainPaysheetViewModel viewModel) {
    }
}
