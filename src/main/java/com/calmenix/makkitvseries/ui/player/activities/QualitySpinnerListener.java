/*
 * Handles a genre choice for the movie list by storing the position, showing the genre's name in
 * the player's label and fetching that genre's movies. Page 1 is fetched first on an I/O thread.
 * Its arrival on the main thread triggers the page 2 request, whose result goes to
 * QualitySpinnerObserver. The player, repository and settings are all reached through the
 * GenreListCallback given at construction.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.calmenix.makkitvseries.data.model.genres.Genre;

import app.player.GenreListCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public final class QualitySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenreListCallback binding;

    public QualitySpinnerListener(GenreListCallback genreListCallback) {
        this.binding = genreListCallback;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        // The cast and getters run first here, so a non-Genre item throws before the position is
        // stored.
        final Genre genre = (Genre) adapterView.getItemAtPosition(position);
        final int genreId = genre.getId();
        final String name = genre.getName();
        GenreListCallback genreListCallback = this.binding;
        genreListCallback.player.selectedGenrePosition = position;
        EasyPlexMainPlayer easyPlexMainPlayer = genreListCallback.player;
        easyPlexMainPlayer.binding.genreLabel.setText(name);
        EasyPlexMainPlayer easyPlexMainPlayer2 = this.binding.player;
        // Page 1 of movies for the genre, keyed with the API key read at this moment; results come
        // back on the main thread.
        easyPlexMainPlayer2.mediaRepository.api.getMoviesByGenre(genreId, easyPlexMainPlayer2.settingsManager.getSettings().getApiKey(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaPage>() {
            // Page 1's contents are not read. Its arrival only starts the page 2 request for the
            // same genre id, captured as a final local.
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onNext(@NotNull MediaPage mediaPage) {
                EasyPlexMainPlayer easyPlexMainPlayer3 = QualitySpinnerListener.this.binding.player;
                easyPlexMainPlayer3.mediaRepository.api.getMoviesByGenre(genreId, easyPlexMainPlayer3.settingsManager.getSettings().getApiKey(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QualitySpinnerObserver(QualitySpinnerListener.this, genreId));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable disposable) {
            }

            @Override
            public final void onComplete() {
            }

            // An error on page 1 ends the chain, so page 2 is never requested and only the label
            // reflects the choice.
            @Override
            public final void onError(@NotNull Throwable throwable) {
            }
        });
    }

    /**
     * Having no selection leaves the state alone.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
