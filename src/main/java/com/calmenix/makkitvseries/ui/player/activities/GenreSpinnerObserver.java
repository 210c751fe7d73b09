/*
 * Receives page 2 of a genre's episodes and rebinds the player's episode list to that genre. It
 * installs a new EpisodesAdapter, detaches the LiveData chain created by the last selection,
 * writes the genre id into the player's genreIdLiveData and observes a fresh switchMap over it.
 * Every instance shares the static weak reference to the newest chain, so successive selections
 * replace one another in order.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.lang.ref.WeakReference;

import app.player.DataSourceProvider;
import app.player.GenresObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.listeners.EpisodesAdapter;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class GenreSpinnerObserver implements Observer<MediaPage> {
    public final GenreSpinnerListener listener;
    public final int genreId;
    // The name SearchChangeObserver reaches this observer under.
    public final GenreSpinnerObserver owner = this;
    /**
     * Static, so the next selection's observer can find this chain. Weak, so a discarded chain can
     * still be collected, and then there is nothing to detach.
     */
    private static WeakReference<LiveData<?>> lastDerived;

    /**
     * Records the chain and returns it unchanged so it can be observed in the same expression.
     */
    private static <T> LiveData<T> track(LiveData<T> derived) {
        lastDerived = new WeakReference<>(derived);
        return derived;
    }

    public GenreSpinnerObserver(GenreSpinnerListener listener, int genreId) {
        this.listener = listener;
        this.genreId = genreId;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onNext(@NotNull MediaPage mediaPage) {
        GenreSpinnerListener genreSpinnerListener = this.listener;
        EasyPlexMainPlayer easyPlexMainPlayer = genreSpinnerListener.binding.player;
        // Built from the player's services alone; mediaPage is not read here.
        easyPlexMainPlayer.episodesAdapter = new EpisodesAdapter(easyPlexMainPlayer, easyPlexMainPlayer.getClickListener(), easyPlexMainPlayer.authManager, easyPlexMainPlayer.settingsManager, easyPlexMainPlayer.authManager, easyPlexMainPlayer.mediaRepository);
        GenresObserver genresObserver = genreSpinnerListener.binding;
        LiveData<?> previous = lastDerived != null ? lastDerived.get() : null;
        if (previous != null) {
            // With the player as owner, removeObservers drops every observer the player registered
            // on the old chain.
            previous.removeObservers(genresObserver.player);
        }
        // The id is stored as a string, so genre 28 becomes "28". This line runs on the main
        // thread, as setValue requires, because the listener used observeOn.
        genresObserver.player.genreIdLiveData.setValue(String.valueOf(this.genreId));
        EasyPlexMainPlayer easyPlexMainPlayer2 = genresObserver.player;
        // Each call creates and observes a derived LiveData, bound to the player's
        // lifecycle; the previous one is detached first.
        track(Transformations.switchMap(easyPlexMainPlayer2.genreIdLiveData, new DataSourceProvider(easyPlexMainPlayer2))).observe(genresObserver.player, new com.calmenix.makkitvseries.ui.search.SearchChangeObserver(this, 6));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors and completion leave the player as it was.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
