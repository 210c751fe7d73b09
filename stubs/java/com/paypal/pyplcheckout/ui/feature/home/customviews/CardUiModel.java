// Stand-in for the PayPal Checkout SDK's card model (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class CardUiModel {
    public static class OfferCardUiModel extends CardUiModel {
    }
}
