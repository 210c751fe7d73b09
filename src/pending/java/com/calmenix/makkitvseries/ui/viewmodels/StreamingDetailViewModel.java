package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import backpressure.BackpressureStrategy;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.report.Report;

import core.Flowable;

import disposables.CompositeDisposable;

import app.model.HomeContent;

import observers.ConsumerSingleObserver;

import repositories.CommentRepository;

import schedulers.SchedulerProvider;

import threading.AndroidSchedulers;

import settings.SettingsRepository;

import app.ads.bridge.LogHelper;

public class StreamingDetailViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsRepository session;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in the constructor from repository.requests. Every observer of state shares that
     * one source.
     */
    public final LiveData state;

    public final MutableLiveData<Media> media = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> links = new MutableLiveData<>();

    public StreamingDetailViewModel(CommentRepository repository, SettingsRepository session) {
        // unused live data instances
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.session = session;

        // fromPublisher subscribes when state gains an active observer and cancels when none
        // remain. repository.requests is therefore consumed only while someone is observing.
        this.state = LiveDataReactiveStreams.fromPublisher(
                ((Flowable) repository.requests.observable().a(BackpressureStrategy.d))
                        .f(SchedulerProvider.computation)
                        .c(AndroidSchedulers.mainThread())
        );
    }

    /**
     * token and the session user id are read at call time. A failed request leaves media
     * unchanged.
     */
    public final void loadStream(String token) {
        var request = LogHelper.buildResult(
                repository.mediaApi.getStreamDetail(token, session.getSession().userId)
                        .g(SchedulerProvider.io)
        );
        ConsumerSingleObserver<Media> observer = new ConsumerSingleObserver<>(media::setValue, throwable -> {
            });
        request.c(observer);
        disposables.a(observer);
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
