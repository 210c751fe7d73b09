/*
 * One class acts both as an Rx mapper and as an Rx error consumer. apply casts its input to
 * BrowserBookmarkItem and returns that same object. accept logs the error through Timber.
 */
package com.applovin.impl;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;

/**
 * R8-merged lambdas: kind 3 maps a selected bookmark item to the bookmark it stands for, kind 6 logs
 * a failed background task.
 */
public final class lx_2 implements Function<Object, Object>, Consumer<Throwable> {
    public final int a;

    public lx_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object apply(Object item) {
        // An item is the bookmark itself, with a sort order added.
        return (BrowserBookmarkItem) item;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error);
    }
}
