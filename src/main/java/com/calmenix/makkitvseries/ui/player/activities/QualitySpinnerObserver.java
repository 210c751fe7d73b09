/*
 * Takes page 2 of a genre's movies and rebinds the player's movie list. It installs a new
 * MoviesAdapter, detaches the chain left by the previous selection, writes the genre id into
 * genreIdLiveData and observes a new switchMap over it with a SwitchObserver. All instances share
 * a static weak reference that links one selection to the next, and remember stores each new chain
 * in it.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import app.listeners.MoviesAdapter;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import app.browse.SwitchObserver;
import app.player.GenreListCallback;
import app.player.MovieDataSourceProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class QualitySpinnerObserver implements Observer<MediaPage> {
    public final QualitySpinnerListener listener;
    public final int genreId;
    /**
     * Set only by remember. It is weak, so if the chain has been collected the detach step is
     * simply skipped.
     */
    private static WeakReference<LiveData<?>> lastGenreMovies;

    public QualitySpinnerObserver(QualitySpinnerListener listener, int genreId) {
        this.listener = listener;
        this.genreId = genreId;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onNext(@NotNull MediaPage mediaPage) {
        QualitySpinnerListener qualitySpinnerListener = this.listener;
        EasyPlexMainPlayer easyPlexMainPlayer = qualitySpinnerListener.binding.player;
        // Replaces the movie adapter each time, built from the player's services; mediaPage is not
        // read.
        easyPlexMainPlayer.moviesAdapter = new MoviesAdapter(easyPlexMainPlayer, easyPlexMainPlayer.getClickListener(), easyPlexMainPlayer.authManager, easyPlexMainPlayer.settingsManager, easyPlexMainPlayer.authManager, easyPlexMainPlayer.mediaRepository);
        GenreListCallback genreListCallback = qualitySpinnerListener.binding;
        // The derived LiveData of the previous selection stops being observed before the id
        // changes, so it loads nothing for the new genre.
        LiveData<?> previous = lastGenreMovies != null ? lastGenreMovies.get() : null;
        if (previous != null) {
            // Removes every observer the player owns on that LiveData, not just the
            // SwitchObserver.
            previous.removeObservers(genreListCallback.player);
        }
        // Must run on the main thread, which the listener's observeOn ensures; genre id 35 is
        // stored as "35".
        genreListCallback.player.genreIdLiveData.setValue(String.valueOf(this.genreId));
        EasyPlexMainPlayer easyPlexMainPlayer2 = genreListCallback.player;
        // Each selection creates and observes a new derived LiveData, bound to the player's
        // lifecycle.
        remember(Transformations.switchMap(easyPlexMainPlayer2.genreIdLiveData, new MovieDataSourceProvider(easyPlexMainPlayer2))).observe(genreListCallback.player, new SwitchObserver(this, 1));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    /**
     * Overwrites the previous reference and returns its argument, so the call can feed straight
     * into observe.
     */
    private static <T> LiveData<T> remember(LiveData<T> data) {
        lastGenreMovies = new WeakReference<>(data);
        return data;
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are ignored, and the previous list stays bound.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
