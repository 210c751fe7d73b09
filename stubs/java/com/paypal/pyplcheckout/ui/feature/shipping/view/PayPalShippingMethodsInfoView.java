// Stand-in for PayPal Checkout's PayPalShippingMethodsInfoView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.shipping.view;

import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import java.util.List;

public class PayPalShippingMethodsInfoView {
    public static void a(PayPalShippingMethodsInfoView view, List methods) {
    }

    public static void b(PayPalShippingMethodsInfoView view, ShippingMethods methods) {
    }
}
