// Stand-in for the PayPal Checkout SDK type UserState (only passed on by the app).
package com.paypal.pyplcheckout.domain.userprofile.model;

public class UserState {
}
