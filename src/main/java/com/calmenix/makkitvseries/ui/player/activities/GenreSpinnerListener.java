/*
 * Reacts to a genre chosen in the player's spinner by storing the position, showing the genre's
 * name in the label and loading that genre's episodes in two steps. Page 1 is requested on an I/O
 * thread. When it arrives on the main thread, page 2 is requested and handed to a
 * GenreSpinnerObserver, which rebuilds the episode list. The position, label, repository and
 * settings all belong to the player reached through the GenresObserver passed in.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.calmenix.makkitvseries.data.model.genres.Genre;

import app.player.GenresObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.page.MediaPage;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Final, so the nested page 1 observer reaches the same player through it when the response
     * arrives.
     */
    public final GenresObserver binding;

    public GenreSpinnerListener(GenresObserver genresObserver) {
        this.binding = genresObserver;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        GenresObserver genresObserver = this.binding;
        // Stored before the network call, so the new position is kept even if neither page loads.
        genresObserver.player.selectedGenrePosition = position;
        // The adapter's items must be Genre objects, or this cast throws ClassCastException.
        final Genre genre = (Genre) adapterView.getItemAtPosition(position);
        final int genreId = genre.getId();
        final String name = genre.getName();
        EasyPlexMainPlayer easyPlexMainPlayer = genresObserver.player;
        // The label changes at once, before any episodes arrive.
        easyPlexMainPlayer.binding.genreLabel.setText(name);
        EasyPlexMainPlayer easyPlexMainPlayer2 = genresObserver.player;
        // Requests page 1 for the genre id with the API key from the current settings. subscribeOn
        // runs the call on the I/O pool, and observeOn delivers the result on the main thread,
        // where the LiveData.setValue call further on is allowed.
        easyPlexMainPlayer2.mediaRepository.api.getEpisodesByGenre(genreId, easyPlexMainPlayer2.settingsManager.getSettings().getApiKey(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaPage>() {
            // Runs once page 1 arrives, without reading its contents. The captured genre id then
            // requests page 2, whose result goes to GenreSpinnerObserver.
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onNext(@NotNull MediaPage mediaPage) {
                EasyPlexMainPlayer easyPlexMainPlayer3 = GenreSpinnerListener.this.binding.player;
                easyPlexMainPlayer3.mediaRepository.api.getEpisodesByGenre(genreId, easyPlexMainPlayer3.settingsManager.getSettings().getApiKey(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GenreSpinnerObserver(GenreSpinnerListener.this, genreId));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable disposable) {
            }

            @Override
            public final void onComplete() {
            }

            // An error stops the chain here, so the label shows the new name while the list stays
            // as it was.
            @Override
            public final void onError(@NotNull Throwable throwable) {
            }
        });
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
