// Stand-in for the PayPal Checkout SDK type Status (only passed on by the app).
package com.paypal.pyplcheckout.data.api.interfaces;

public class Status {
}
