package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import disposables.CompositeDisposable;

import logging.Logger;

import app.model.HomeContent;

import observers.ConsumerSingleObserver;

import repositories.CommentRepository;

import schedulers.SchedulerProvider;

import app.ads.bridge.LogHelper;

public class SearchViewModel extends ViewModel {

    public final CommentRepository repository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<HomeContent> results;

    public SearchViewModel(CommentRepository repository){
        this.repository = repository;
        results = new MutableLiveData<>();
    }

    /**
     * The search key is read from the session when search() runs, not when the ViewModel is built.
     * Each call starts another request and nothing cancels earlier ones, so results follow
     * completion order.
     */
    public final void search(){
        var request = LogHelper
                .buildResult(repository.mediaApi
                        .getSearchShow(repository.session.getSession().getSearchKey())
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<HomeContent> observer =
                new ConsumerSingleObserver<>(results::setValue, throwable -> {});
        request.c(observer);
        disposables.a(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Logger.Instance.info("SearchViewModel Cleared");
    }
}
