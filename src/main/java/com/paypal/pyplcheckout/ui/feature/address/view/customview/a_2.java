/*
 * Handles two LiveData feeds. Branch 4 hands each new paged list to the streaming tab's adapter
 * through submitList. Branch 5 passes the value to b_2 with its branch 6, which ends the session
 * from the settings screen.
 */
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import androidx.lifecycle.Observer;

import app.favourites.StreamingUserInfoObserver;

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
            case 4:
                // The streaming tab's list from the server, page after page.
                ((StreamingUserInfoObserver) this.c).fragment.listAdapter.submitList((PlaybackEventData) obj);
                return;

            case 5:
                // The subscription ran out of days: the same end as an expired one.
                new b_2(this.c, 6).onChanged(obj);
                return;
        }
    }
}
