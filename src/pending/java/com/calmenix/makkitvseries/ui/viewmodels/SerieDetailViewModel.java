package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.report.Report;

import disposables.CompositeDisposable;

import logging.Logger;

import app.model.HomeContent;

import observers.ConsumerSingleObserver;

import repositories.CommentRepository;

import schedulers.SchedulerProvider;

import showdata.ShowCredits;

import settings.SettingsRepository;

import app.ads.bridge.LogHelper;

public class SerieDetailViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsRepository session;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Media> media = new MutableLiveData<>();
    public final MutableLiveData<ShowCredits> details = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> episodes;

    public final MutableLiveData<HomeContent> watchlistState = new MutableLiveData<>();


    public SerieDetailViewModel(CommentRepository repository, SettingsRepository session) {
        // unused live data instance
        new MutableLiveData<>();
        episodes = new MutableLiveData<>();
        // unused live data instance
        new MutableLiveData<>();
        this.repository = repository;
        this.session = session;
    }

    /**
     * A failed lookup leaves media unchanged. Only success calls setValue.
     */
    public final void loadMedia(String id){
        var request = LogHelper
                .buildResult(repository.getMedia(id)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<Media> observer = new ConsumerSingleObserver<>(media::setValue, throwable -> {
        });
        request.c(observer);
        disposables.a(observer);
    }

    /**
     * The user id is read from the session at call time, so a session change only affects later
     * requests.
     */
    public final void loadEpisodes(int id){
        var request = LogHelper
                .buildResult(repository.mediaApi.getEpisodes(id, session.getSession().userId)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<HomeContent> observer = new ConsumerSingleObserver<>(episodes::setValue, throwable -> {
        });
        request.c(observer);
        disposables.a(observer);
    }

    /**
     * The log line runs before the removal is even scheduled, so it appears whether or not the
     * removal succeeds. The lambda captures series and uses it when the removal runs.
     */
    public final void removeFromWatchlist(Series series){
        Logger.Instance.info("Serie Removed From Watchlist");
        disposables.a(new sq.a_2(() -> repository.removeFromWatchlist(series))
                .d(SchedulerProvider.io)
                .a());
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
