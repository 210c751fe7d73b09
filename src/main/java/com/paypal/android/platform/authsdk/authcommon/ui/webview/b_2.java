/*
 * Dispatches LiveData changes to one of three handlers, chosen by an index set at construction,
 * and gives each the stored target. Index 0 sends a Boolean to the web view fragment helper. Index
 * 1 sends a contingency events model to the billing agreements header. Any other index submits
 * playback event data to the adapter of the spinner listener's owner.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;

import app.browse.SectionSpinnerListener;

/* Shared observer: b selects which handler receives the target c and the changed value. */
public final class b_2 implements Observer {
    public final int b;
    public final Object c;

    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.b) {
            case 0:
                WebViewFragment.n((WebViewFragment) this.c, (Boolean) obj);
                return;
            case 1:
                PayPalBillingAgreementsInfoHeader.f((PayPalBillingAgreementsInfoHeader) this.c, (ContingencyEventsModel) obj);
                return;
            // Catches every index except 0 and 1.
            default:
                final SectionSpinnerListener listener = (SectionSpinnerListener) this.c;
                final PlaybackEventData eventData = (PlaybackEventData) obj;
                listener.owner.adapter.submitList(eventData);
                return;
        }
    }
}
