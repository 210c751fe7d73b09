/*
 * Handles a genre choice for a third list, fetched with getMovieListByGenre. It stores the
 * position, shows the name in the player's label and requests page 1 on an I/O thread. When page 1
 * arrives on the main thread, it requests page 2 and passes the result to ServerSpinnerObserver.
 * The GenresListObserver it is built with is kept in two final fields, binding and host, which
 * always hold the same object.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.calmenix.makkitvseries.data.model.genres.Genre;

import app.player.GenresListObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public final class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Source of the player; the nested observer reads it again when page 1 arrives.
     */
    public final GenresListObserver binding;
    // The same observer, under the name customviews.i_2 kind 4 reaches the player through.
    public final GenresListObserver host;

    public ServerSpinnerListener(GenresListObserver genresListObserver) {
        this.binding = genresListObserver;
        this.host = genresListObserver;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        GenresListObserver genresListObserver = this.binding;
        // Saved before the cast, so the position changes even if the item turns out not to be a
        // Genre.
        genresListObserver.player.selectedGenrePosition = position;
        final Genre genre = (Genre) adapterView.getItemAtPosition(position);
        final int genreId = genre.getId();
        final String name = genre.getName();
        EasyPlexMainPlayer easyPlexMainPlayer = genresListObserver.player;
        // Updated at once, before either page loads.
        easyPlexMainPlayer.binding.genreLabel.setText(name);
        EasyPlexMainPlayer easyPlexMainPlayer2 = genresListObserver.player;
        // Page 1 for the genre id with the API key read from settings at this moment. subscribeOn
        // moves the call off the main thread, and observeOn brings the result back to it.
        easyPlexMainPlayer2.mediaRepository.api.getMovieListByGenre(genreId, easyPlexMainPlayer2.settingsManager.getSettings().getApiKey(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaPage>() {
            // The page 1 result only triggers the page 2 request. Each selection builds a new
            // ServerSpinnerObserver holding this listener and the id.
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onNext(@NotNull MediaPage mediaPage) {
                EasyPlexMainPlayer easyPlexMainPlayer3 = ServerSpinnerListener.this.binding.player;
                easyPlexMainPlayer3.mediaRepository.api.getMovieListByGenre(genreId, easyPlexMainPlayer3.settingsManager.getSettings().getApiKey(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServerSpinnerObserver(ServerSpinnerListener.this, genreId));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable disposable) {
            }

            @Override
            public final void onComplete() {
            }

            // A failure ends the chain here, and nothing is reset.
            @Override
            public final void onError(@NotNull Throwable throwable) {
            }
        });
    }

    /**
     * Having no selection leaves the player unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
