// Stand-in for the PayPal Checkout SDK's event listener.
package com.paypal.pyplcheckout.common.events;

public interface EventListener {
    void onEvent(EventType type, ResultData data);
}
