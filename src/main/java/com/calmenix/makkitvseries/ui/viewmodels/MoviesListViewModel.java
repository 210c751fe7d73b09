/*
 * Exposes the device's saved movies, series and animes as three LiveData taken from the daos once
 * at construction. History is cleared by a MoviesRefreshTask run on IO. The task receives this
 * model and a profile flag, so the choice of whose history goes is made here, from the settings at
 * the moment of the call.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.MoviesRefreshTask;

import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import prefs.AuthSession;

import repositories.CommentRepository;

/**
 * My List kept on the device (the movies, series and animes the user saved), and the watch history.
 */
public class MoviesListViewModel extends ViewModel {

    public final CommentRepository repository;
    public final AuthSession authManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final LiveData<List<Media>> loginFavourites;
    public final LiveData<List<Series>> favouritesList;
    public final LiveData<List<Animes>> favouriteMovies;

    public MoviesListViewModel(CommentRepository repository, AuthSession authManager) {
        this.repository = repository;
        this.authManager = authManager;
        // Fetched once here, so every observer of the model shares these three instances.
        loginFavourites = repository.favoriteDao.getFavorites();
        favouritesList = repository.seriesDao.getSeries();
        favouriteMovies = repository.animesDao.getAnimes();
    }

    /** Deletes the watch history of the current profile (with profiles on) or of the user. */
    public final void clearHistory() {
        // Only the value 1 counts as enabled; 0 or any other number clears the user's history.
        boolean profile = repository.settingsManager.getSettings().getProfilesEnabled() == 1;
        // subscribe has no callbacks, so completion and failure go unreported to the screen.
        compositeDisposable.add(new CompletableFromAction(new MoviesRefreshTask(this, profile))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
