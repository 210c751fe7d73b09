/*
 * Routes a click by the stored kind: only kind 4 acts, calling onBackPressed on the stored screen
 * so the toolbar arrow behaves like the system back key.
 */
package com.google.android.material.datepicker;

import android.view.View;

import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;

/**
 * Click listener shared by several screens: b picks the branch and the type of c.
 */
public final class f_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public f_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 4:
                // The toolbar's back arrow goes through the screen's back rule (the device limit).
                ((UserDevicesManagement) c).onBackPressed();
                return;
        }
    }
}
