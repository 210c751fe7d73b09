/*
 * Click listener: kind 3 calls deleteBookmark on the target and ignores the view. Any other kind
 * does nothing.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import app.bookmarks.BookmarkEditDialog;

/** Click dispatcher: kind picks what a click on the view does to target. */
public final class b_2 implements View.OnClickListener {
    public final Object a;
    public final int b;

    public b_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // The bookmark edit dialog's delete button.
                ((BookmarkEditDialog) a).deleteBookmark();
                return;
        }
    }
}
