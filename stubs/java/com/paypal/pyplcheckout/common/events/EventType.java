// Stand-in for the PayPal Checkout SDK's event type.
package com.paypal.pyplcheckout.common.events;

public interface EventType {
}
