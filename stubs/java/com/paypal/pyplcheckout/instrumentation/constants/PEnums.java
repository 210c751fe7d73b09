// Stand-in for the PayPal Checkout SDK's instrumentation enums (only passed on by the app).
package com.paypal.pyplcheckout.instrumentation.constants;

public class PEnums {
    public static class TransitionName {
    }
}
