// Stand-in for PayPal Checkout's UserViewModel: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.userprofile.viewModel;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public class UserViewModel {
    public static void c(UserViewModel viewModel, EventType type, ResultData data) {
    }
}
