/*
 * Small dialog helpers: copying a dialog window's attributes into params, joining three strings,
 * and a click listener that only dismisses.
 */
package com.facebook.appevents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

public final class h_2 implements DialogInterface.OnClickListener {
    // Starts the dialog's window params from its current ones; the caller then adjusts and applies them.
    public static void h(Dialog dialog, WindowManager.LayoutParams params) {
        // copyFrom overwrites params with the window's current values, so callers change fields
        // after this call.
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static StringBuilder g(String first, String second, String third) {
        // Returns the builder itself so the caller can keep appending; g("a", "b", "c") gives
        // "abc".
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    // A message dialog's button: closing it is all it does.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
