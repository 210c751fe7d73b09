/*
 * Searches shows by the search key stored in the current session and publishes the response in
 * results. search() reads the key at call time, so the key must be in the session before the call.
 * Each call starts a new request on the io scheduler, and whichever response arrives last is the
 * one results holds.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;

import app.model.HomeContent;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import repositories.CommentRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class SearchViewModel extends ViewModel {

    public final CommentRepository repository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<HomeContent> results;

    public SearchViewModel(CommentRepository repository){
        this.repository = repository;
        results = new MutableLiveData<>();
    }

    public final void search(){
        var request = LogHelper
                .buildResult(repository.api
                        .getSearchShow(repository.session.getSession().getSearchKey())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<HomeContent> observer =
                new LambdaObserver<>(results::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Timber.i("SearchViewModel Cleared");
    }
}
