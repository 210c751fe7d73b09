/*
 * Builds a Dialog for a context: it requests a window feature, sets the layout and sets whether
 * the dialog can be cancelled, then returns it without showing it.
 */
package com.applovin.impl;

import android.app.Dialog;
import android.content.Context;

/** Shared dialog setup: the window feature, the layout and whether back or outside cancels. */
public final class z20 {
    public static Dialog b(Context context, int windowFeature, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView; Android throws when a feature is
        // requested after content is added.
        dialog.requestWindowFeature(windowFeature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
