// Stand-in for the PayPal Checkout SDK's handle for creating an order.
package com.paypal.checkout.createorder;

import com.paypal.checkout.order.OrderRequest;

public interface CreateOrderActions {
    void create(OrderRequest order, OnOrderCreated onOrderCreated);

    interface OnOrderCreated {
        void onCreated(String orderId);
    }
}
