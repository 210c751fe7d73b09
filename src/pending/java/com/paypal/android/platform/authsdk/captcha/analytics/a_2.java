package com.paypal.android.platform.authsdk.captcha.analytics;

import androidx.lifecycle.Observer;

import app.browse.NetworkSpinnerListener;

import playback.PlaybackEventData;

/** Shared observer: b picks the handler that gets the target c and the changed value. */
public final class a_2 implements Observer {
    public final int b;
    public final Object c;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.b) {
            case 3:
                // The chosen network's titles, page after page.
                ((NetworkSpinnerListener) this.c).owner.adapter.submitList((PlaybackEventData) obj);
                return;
        }
    }
}
