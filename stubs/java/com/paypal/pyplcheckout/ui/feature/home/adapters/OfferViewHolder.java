// Stand-in for PayPal Checkout's OfferViewHolder: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

public class OfferViewHolder {
    public static void b(OfferViewHolder holder, CardUiModel.OfferCardUiModel model, View view) {
    }
}
