/*
 * An Rx Action that deletes a stored anime row through the callback's loader repository, on
 * whatever scheduler its Completable subscribes on.
 */
package com.google.android.exoplayer2.analytics;

import com.calmenix.makkitvseries.data.local.entity.Animes;

import app.favourites.FavouritesLoader;
import io.reactivex.rxjava3.functions.Action;

/** The app's own work (R8 put it in this package): a saved anime leaves the device's list, off the main thread. */
public final class i_2 implements Action {
    public final FavouritesLoader.Callback callback;
    public final Animes anime;

    public i_2(FavouritesLoader.Callback callback, Animes anime) {
        this.callback = callback;
        this.anime = anime;
    }

    @Override
    public void run() {
        // Both fields are fixed at construction, so the same anime object is deleted however late
        // run() happens.
        callback.loader.repository.animesDao.delete(anime);
    }
}
