package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import paging.PagedList;

import repositories.CommentRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class StreamingGenresViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in the constructor. A PagedList.Config cannot change after build, so different
     * paging needs a new config.
     */
    public final PagedList.Config pagingConfig;

    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<String> errors = new MutableLiveData<>();

    public StreamingGenresViewModel(CommentRepository repository){
        // paging configuration with loads of 12 items
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.d = false;
        builder.b(12);
        builder.b = 12;
        builder.c = 12;
        this.pagingConfig = builder.a();
        this.repository = repository;
    }

    /**
     * The user id is read from the session when loadGenres runs. A failed request leaves genres at
     * its last value.
     */
    public final void loadGenres() {
        var request = LogHelper
                .buildResult(repository.api
                        .getGenres(String.valueOf(repository.session.getSession().getId()))
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<GenresByID> observer = new LambdaObserver<>(
                genres::setValue, throwable -> {
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
