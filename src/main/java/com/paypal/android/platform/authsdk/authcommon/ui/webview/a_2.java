/*
 * Routes LiveData changes to one of four handlers, chosen by an index fixed at construction, and
 * passes each the stored target. Index 0 and 1 forward a Boolean to static helpers of the web view
 * fragment and the billing agreements header. Index 2 and the default cast the value to playback
 * event data and submit it to an adapter reached through the target.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;

import app.browse.SectionSpinnerListener;

import app.favourites.HomeSeriesObserver;

/* Shared observer: b selects which handler receives the target c and the changed value. */
public final class a_2 implements Observer {
    public final int b;
    /**
     * Must match the type cast in the chosen branch, or onChanged throws ClassCastException.
     */
    public final Object c;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.b) {
            case 0:
                WebViewFragment.q((WebViewFragment) this.c, (Boolean) obj);
                return;
            case 1:
                PayPalBillingAgreementsInfoHeader.b((PayPalBillingAgreementsInfoHeader) this.c, (Boolean) obj);
                return;
            case 2:
                final SectionSpinnerListener listener = (SectionSpinnerListener) this.c;
                final PlaybackEventData eventData = (PlaybackEventData) obj;
                listener.owner.adapter.submitList(eventData);
                return;
            // Every index above 2, and any negative index, lands here.
            default:
                final HomeSeriesObserver observer = (HomeSeriesObserver) this.c;
                final PlaybackEventData eventData2 = (PlaybackEventData) obj;
                observer.fragment.adapter.submitList(eventData2);
                return;
        }
    }
}
