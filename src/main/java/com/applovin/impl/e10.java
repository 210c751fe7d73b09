/*
 * Wraps an object as a DevicesAdapter listener; the object is only stored here.
 */
package com.applovin.impl;

import com.calmenix.makkitvseries.ui.devices.DevicesAdapter;

/** The devices list's listener: the screen that owns the list, which reloads it after a delete. */
public final class e10 implements DevicesAdapter.DevicesAdapterListener {
    public final Object b;

    public e10(Object o) {
        b = o;
    }
}
