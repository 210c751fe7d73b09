/*
 * Holds movie details screen state. Three reads (details, related titles, comments) share one
 * generic load helper that subscribes on IO and writes each emission into the matching LiveData.
 * Two watchlist removals run as fire-and-forget Completables on IO. The api key is read from
 * settings on each call, so every request carries the current key.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.report.Report;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.bridge.LogHelper;
import app.model.HomeContent;
import repositories.CommentRepository;
import settings.SettingsRepository;
import timber.log.Timber;

/**
 * Movie details state: the movie, its related titles and comments, and the answer to a report.
 */
public class MovieDetailViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsRepository settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Media> movieDetail = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> movieRelateds = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> movieComments = new MutableLiveData<>();
    public final MutableLiveData<Report> reportResult = new MutableLiveData<>();

    public MovieDetailViewModel(CommentRepository repository, SettingsRepository settings) {
        this.repository = repository;
        this.settings = settings;
    }

    public final void loadMovieDetails(String id) {
        // The result lands in movieDetail; each call starts another request, and the last one to
        // answer wins.
        load(repository.api.getMovieDetails(id, settings.getSettings().getApiKey()), movieDetail);
    }

    public final void loadRelateds(String id) {
        load(repository.api.getRelatedMovies(id, settings.getSettings().getApiKey()), movieRelateds);
    }

    public final void loadComments(String id) {
        // Integer.parseInt throws NumberFormatException for an id that is not a plain decimal
        // number, before any request starts; the answer goes to movieComments.
        load(repository.api.postComment(Integer.parseInt(id), settings.getSettings().getApiKey()), movieComments);
    }

    public final void removeFromWatchlist(Media media) {
        // The log line runs before the removal, which happens later on the IO thread.
        Timber.i("Movie Removed From Watchlist");
        // subscribe() is called with no callbacks, so nothing reports back when the row is gone.
        disposables.add(new CompletableFromAction(() -> repository.removeFromWatchlist(media))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    // The anime screen's My List toggle tells this model too when an anime leaves the list.
    public final void removeAnime(Animes anime) {
        Timber.i("Anime Removed From Watchlist");
        // Deletes the anime row through animesDao directly rather than through a repository
        // method.
        disposables.add(new CompletableFromAction(() -> repository.animesDao.delete(anime))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    // A failed request leaves the value as it was.
    private <T> void load(Observable<T> request, MutableLiveData<T> target) {
        // The error, completion and subscribe hooks are empty, and the observer is added to
        // disposables after subscribing so that onCleared can stop it.
        LambdaObserver<T> observer = new LambdaObserver<>(target::setValue, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        LogHelper.buildResult(request.subscribeOn(Schedulers.io())).subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
