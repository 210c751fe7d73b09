/*
 * Click listener whose kind picks the handler. Kind 4 passes the click on to the
 * GenresGridFragment's spinner; other kinds ignore it.
 */
package com.applovin.impl;

import android.view.View;

import app.browse.GenresGridFragment;

/** Shared click listener: b picks the handler that gets the target c. */
public final class k30 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public k30(Object obj, int i) {
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 4:
                // The sort button opens the sort list.
                ((GenresGridFragment) this.c).binding.spinner.performClick();
                return;
        }
    }
}
