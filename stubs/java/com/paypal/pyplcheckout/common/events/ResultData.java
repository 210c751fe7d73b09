// Stand-in for the PayPal Checkout SDK's event payload.
package com.paypal.pyplcheckout.common.events;

public interface ResultData {
}
