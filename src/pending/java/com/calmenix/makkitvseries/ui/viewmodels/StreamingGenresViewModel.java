package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import disposables.CompositeDisposable;

import observers.ConsumerSingleObserver;

import paging.PagedList;

import repositories.CommentRepository;

import schedulers.SchedulerProvider;

import app.ads.bridge.LogHelper;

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
                .buildResult(repository.mediaApi
                        .getGenres(repository.session.getSession().userId)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<GenresByID> observer = new ConsumerSingleObserver<>(
                genres::setValue, throwable -> {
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
