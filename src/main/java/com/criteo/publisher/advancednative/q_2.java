/*
 * A static helper for dialog windows that sets the background and hands back a blank params
 * object.
 */
package com.criteo.publisher.advancednative;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/** The app's dialog window helper (merged into this package by the shrinker). */
public final class q_2 {
    /**
     * Paints the window background with the given color (callers pass 0, transparent) and returns
     * fresh layout params, which the callers fill from the dialog's window and apply after show().
     */
    public static WindowManager.LayoutParams e(final Window window, final int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // A new, default-filled params object, not the window's current attributes; h_2.h copies
        // those in.
        return new WindowManager.LayoutParams();
    }
}
