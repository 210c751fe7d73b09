package com.calmenix.makkitvseries.ui.player.activities;

import app.listeners.MovieListAdapter;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import com.paypal.pyplcheckout.ui.feature.home.customviews.i_2;

import app.player.GenresListObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.callbacks.GenresSearchFactory;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Receives page 2 of the genre's movie list. The page body is not read; its arrival triggers the
 * rebuild.
 */
public final class ServerSpinnerObserver implements Observer<MediaPage> {
    public final ServerSpinnerListener listener;
    public final int genreId;
    // The listener, under the name the genre panel's list observer (customviews.i_2 kind 4) reads.
    public final ServerSpinnerListener this$0;
    private static WeakReference<LiveData> lastGenreResults;
    private static WeakReference<i_2> lastGenreResultsObserver;

    private static void removeLastGenreResultsObserver() {
        LiveData results = lastGenreResults != null ? lastGenreResults.get() : null;
        i_2 resultsObserver = lastGenreResultsObserver != null ? lastGenreResultsObserver.get() : null;
        if (results != null && resultsObserver != null) {
            results.removeObserver(resultsObserver);
        }
    }

    public ServerSpinnerObserver(ServerSpinnerListener listener, int genreId) {
        this.listener = listener;
        this.this$0 = listener;
        this.genreId = genreId;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onNext(@NotNull MediaPage mediaPage) {
        ServerSpinnerListener serverSpinnerListener = this.listener;
        EasyPlexMainPlayer easyPlexMainPlayer = serverSpinnerListener.binding.player;
        // A fresh adapter replaces the previous one on each selection. Unlike the episode variant,
        // it also receives the media repository as its data source.
        easyPlexMainPlayer.movieListAdapter = new MovieListAdapter(easyPlexMainPlayer, easyPlexMainPlayer.getClickListener(), easyPlexMainPlayer.authManager, easyPlexMainPlayer.settingsManager, easyPlexMainPlayer.authManager, easyPlexMainPlayer.mediaRepository, easyPlexMainPlayer.mediaRepository);
        GenresListObserver genresListObserver = serverSpinnerListener.binding;
        // The previous selection's derived LiveData loses its observer before the id changes.
        removeLastGenreResultsObserver();
        // Written before the derived LiveData is created, so the new id is its current value when
        // observation starts.
        genresListObserver.player.genreIdLiveData.setValue(String.valueOf(this.genreId));
        EasyPlexMainPlayer easyPlexMainPlayer2 = genresListObserver.player;
        // Every selection replaces the previous derived LiveData and observer, bound to the
        // player's lifecycle.
        LiveData genreResults = Transformations.switchMap(easyPlexMainPlayer2.genreIdLiveData, new GenresSearchFactory(easyPlexMainPlayer2, 1));
        i_2 genreResultsObserver = new i_2(this, 4);
        genreResults.observe(genresListObserver.player, genreResultsObserver);
        lastGenreResults = new WeakReference<>(genreResults);
        lastGenreResultsObserver = new WeakReference<>(genreResultsObserver);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
