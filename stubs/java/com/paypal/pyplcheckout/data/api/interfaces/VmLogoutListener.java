// Stand-in for the PayPal Checkout SDK's logout listener.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface VmLogoutListener {
    void onTaskCompleted();
}
