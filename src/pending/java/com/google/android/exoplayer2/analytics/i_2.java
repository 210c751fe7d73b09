package com.google.android.exoplayer2.analytics;

import com.calmenix.makkitvseries.data.local.entity.Animes;

import app.favourites.FavouritesLoader;
import io.reactivex.rxjava3.functions.Action;

/** The favourite animes' remove dialog: the anime leaves the local list (run off the main thread). */
public final class i_2 implements Action {
    public final FavouritesLoader.Callback a;
    public final Animes b;

    public i_2(FavouritesLoader.Callback callback, Animes animes) {
        a = callback;
        b = animes;
    }

    @Override
    public final void run() {
        a.loader.repository.animesDao.delete(b);
    }
}
