/*
 * Handles a tap, with kind a picking the branch. For kind 1, b must be the home fragment and c a
 * String. Any other kind ignores the tap.
 */
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;

import androidx.lifecycle.Transformations;

import app.home.AdController2;
import app.home.RequestSwitchFunction;

/**
 * Click dispatcher on kind a. Kind 1 is the "see more" of a home row group: target is the home
 * fragment and payload the group's name.
 */
public final class g_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 1:
                AdController2 fragment = (AdController2) b;
                // Each tap builds a new switchMap LiveData over requestLiveData through
                // RequestSwitchFunction. It then hands that LiveData and the group name to
                // observeRequest.
                fragment.observeRequest((String) c, Transformations.switchMap(fragment.requestLiveData, new RequestSwitchFunction(fragment)));
                return;
        }
    }
}
