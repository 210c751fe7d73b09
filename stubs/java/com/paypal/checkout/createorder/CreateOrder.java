// Stand-in for the PayPal Checkout SDK's order-creation callback.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
