/*
 * A LiveData Observer keyed by an int, with three branches. Case 0 gives shipping methods to the
 * shipping-methods view, case 1 passes a show flag to the loading spinner, and any other number
 * submits playback data to the owner's adapter. The object and the emitted value are cast per
 * branch, so a wrong pairing fails with ClassCastException on the first change.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.shipping.view.PayPalShippingMethodsInfoView;

import app.browse.TabItemSelectListener;

public final class SimpleCaseObserver implements Observer {
    public final Object object;
    public final int i;

    public SimpleCaseObserver(Object object, int i) {
        this.i=i;
        this.object = object;
    }
    @Override
    public final void onChanged(Object result) {
        switch (i){
            case 0:
                PayPalShippingMethodsInfoView payPalShippingMethodInfoView=(PayPalShippingMethodsInfoView) object;
                ShippingMethods shippingMethodsList = (ShippingMethods) result;
                payPalShippingMethodInfoView.b(payPalShippingMethodInfoView,shippingMethodsList);
                return;
            case 1:
                PayPalEnterLoadingSpinner loadingSpinner = (PayPalEnterLoadingSpinner) object;
                Boolean show = (Boolean) result;
                // The flag stays a boxed Boolean, so a null emission reaches the spinner
                // unchanged.
                loadingSpinner.a(loadingSpinner,show);
                return;
            default:
                PlaybackEventData playbackEventData = (PlaybackEventData) result;
                TabItemSelectListener tabItemSelectListener = (TabItemSelectListener) object;
                tabItemSelectListener.owner.adapter.submitList(playbackEventData);
        }
    }
}
