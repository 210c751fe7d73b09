/*
 * Loads a series' media, episodes and comments through CommentRepository and publishes each result
 * into its own LiveData; it also removes series from the watchlist in the background. Each load
 * runs on the io scheduler and passes through LogHelper.buildResult. Its observer goes into
 * disposables, which onCleared clears to stop requests still pending. Failed loads are dropped by
 * empty error handlers, so the matching LiveData keeps its previous value. Session values such as
 * the user id and token are read from repository.session at each call.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.report.Report;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;

import app.model.HomeContent;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import repositories.CommentRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import showdata.ShowCredits;

import settings.SettingsRepository;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.functions.Functions;

public class SerieDetailViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsRepository session;
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The name the series watchlist button (app.handlers.ActionClickListener) uses for disposables.
    public final CompositeDisposable compositeDisposable = disposables;

    public final MutableLiveData<Media> media = new MutableLiveData<>();
    // The name the trailer screen observes media under.
    public final MutableLiveData<Media> serieDetail = media;
    public final MutableLiveData<ShowCredits> details = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> episodes;

    public final MutableLiveData<HomeContent> watchlistState = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> commentsLiveData = new MutableLiveData<>();
    // The title the user sent a review for last.
    public final MutableLiveData<String> reviewed = new MutableLiveData<>();


    public SerieDetailViewModel(CommentRepository repository, SettingsRepository session) {
        // unused live data instance
        new MutableLiveData<>();
        episodes = new MutableLiveData<>();
        // unused live data instance
        new MutableLiveData<>();
        this.repository = repository;
        this.session = session;
    }

    public final void loadMedia(String id){
        var request = LogHelper
                .buildResult(repository.getMedia(id)
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<Media> observer = new LambdaObserver<>(media::setValue, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The user id is read from the session at call time, so a session change only affects later
     * requests.
     */
    // The name the trailer screen loads media under.
    public final void loadSerieDetail(String id) {
        // The request goes through repository.getMedia(id) with no session value and lands in
        // media, and therefore in serieDetail.
        loadMedia(id);
    }

    /**
     * Sends the id as a decimal string, so 42 becomes "42", together with the user id; a later
     * response overwrites episodes.
     */
    public final void loadEpisodes(int id){
        var request = LogHelper
                .buildResult(repository.api.getEpisodes(String.valueOf(id), repository.session.getSession().getId())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<HomeContent> observer = new LambdaObserver<>(episodes::setValue, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Comments are requested with the session token; if calls overlap, commentsLiveData ends up
     * with whichever response arrives last.
     */
    public final void loadComments(int id) {
        var request = LogHelper
                .buildResult(repository.api.getSeriesComments(id, repository.session.getSession().getToken())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<HomeContent> observer = new LambdaObserver<>(commentsLiveData::setValue, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    public final void markReviewed(String id) {
        // setValue runs synchronously and is allowed only on the main thread, so markReviewed must
        // be called there.
        reviewed.setValue(id);
    }

    public final void removeFromWatchlist(Series series){
        // The log line is written when the removal is scheduled, not when it finishes.
        Timber.i("Serie Removed From Watchlist");
        // The removal runs as a fire-and-forget Completable on the io scheduler. Clearing
        // disposables before the task starts cancels it, and nothing reports completion back to
        // observers.
        disposables.add(new CompletableFromAction(() -> repository.removeFromWatchlist(series))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
