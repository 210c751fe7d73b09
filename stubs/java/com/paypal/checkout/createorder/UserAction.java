// Stand-in for the PayPal Checkout SDK's checkout user action.
package com.paypal.checkout.createorder;

public enum UserAction {
    PAY_NOW
}
