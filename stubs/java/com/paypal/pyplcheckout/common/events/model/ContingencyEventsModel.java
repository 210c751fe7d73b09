// Stand-in for the PayPal Checkout SDK type ContingencyEventsModel (only passed on by the app).
package com.paypal.pyplcheckout.common.events.model;

public class ContingencyEventsModel {
}
