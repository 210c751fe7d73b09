// Stand-in for the PayPal Checkout SDK's capture result.
package com.paypal.checkout.order;

public class CaptureOrderResult {
}
