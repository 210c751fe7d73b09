/*
 * Deferred task: kind 6 asks the listener of the adapter behind a FavoriteMovieViewHolder to
 * refresh. Other kinds do nothing.
 */
package com.appodeal.ads.adapters.iab.utils;

import app.favourites.FavoriteMovieAdapter;

/** Shared deferred task: b picks the handler that gets the target c. */
public final class e_2 implements Runnable {
    public final Object c;
    public final int b;

    public e_2(Object obj, int i) {
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 6:
                // After a title left the list on the server, its tab loads the list again.
                ((FavoriteMovieAdapter.FavoriteMovieViewHolder) this.c).adapter.listener.refresh();
                return;
        }
    }
}
