// Stand-in for PayPal Checkout's ShippingMethodsAdapter: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.shipping.adapter;

import android.view.View;

public class ShippingMethodsAdapter {
    public interface ShippingMethodsAdapterClickListener {
    }

    public static class ItemViewHolder {
        public static void b(ShippingMethodsAdapterClickListener listener, ShippingMethodsAdapter adapter, ItemViewHolder holder, View view) {
        }
    }
}
