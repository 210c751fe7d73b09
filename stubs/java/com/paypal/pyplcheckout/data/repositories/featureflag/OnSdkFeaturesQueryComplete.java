// Stand-in for the PayPal Checkout SDK's feature-flag query listener.
package com.paypal.pyplcheckout.data.repositories.featureflag;

public interface OnSdkFeaturesQueryComplete {
    void complete();
}
