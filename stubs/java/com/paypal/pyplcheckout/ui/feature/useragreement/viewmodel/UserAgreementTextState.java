// Stand-in for the PayPal Checkout SDK type UserAgreementTextState (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel;

public class UserAgreementTextState {
}
