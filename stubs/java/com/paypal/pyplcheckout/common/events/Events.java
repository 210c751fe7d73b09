// Stand-in for the PayPal Checkout SDK type Events (only passed on by the app).
package com.paypal.pyplcheckout.common.events;

public class Events {
}
