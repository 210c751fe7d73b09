/*
 * On every Cast state change it asks the activity to rebuild its options menu.
 */
package com.amazon.aps.ads;

import android.app.Activity;

import com.google.android.gms.cast.framework.CastStateListener;

/** The details screen's cast state listener: each change of cast state rebuilds the menu that holds the cast button. */
public final class a_2 implements CastStateListener {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // invalidateOptionsMenu makes Android call onCreateOptionsMenu again later; newState
        // itself is not read.
        activity.invalidateOptionsMenu();
    }
}
