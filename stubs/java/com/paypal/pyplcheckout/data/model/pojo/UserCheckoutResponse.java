// Stand-in for the PayPal Checkout SDK type UserCheckoutResponse (only passed on by the app).
package com.paypal.pyplcheckout.data.model.pojo;

public class UserCheckoutResponse {
}
