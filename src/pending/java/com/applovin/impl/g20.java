package com.applovin.impl;

import com.calmenix.makkitvseries.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.bookmarks.BrowserBookmarksActivity;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/** R8-merged lambda: the bookmarks screen's answer to a failed delete of the bookmarks in b. */
public final class g20 implements Consumer<Throwable> {
    public final Object a;
    public final Object b;

    public g20(Object owner, Object payload) {
        this.a = owner;
        this.b = payload;
    }

    @Override
    public void accept(Throwable error) {
        BrowserBookmarksActivity activity = (BrowserBookmarksActivity) a;
        Timber.e(error, "Unable to delete bookmarks");
        String text = activity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, ((List<?>) b).size());
        Snackbar.make(activity.binding.coordinatorLayout, text, Snackbar.LENGTH_SHORT).show();
    }
}
