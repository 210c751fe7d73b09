/*
 * Loads one streaming channel's detail into media and exposes the channels stored on the device
 * through state. loadStream sends the given token with the session's user id on the io scheduler
 * and passes the call through LogHelper.buildResult. Its observer stays in disposables until
 * onCleared clears it.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.data.local.entity.Stream;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.model.HomeContent;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import repositories.CommentRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import settings.SettingsRepository;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class StreamingDetailViewModel extends ViewModel {

    public final CommentRepository repository;
    /**
     * Kept for callers; loadStream reads the user id from repository.session, not from this field.
     */
    public final SettingsRepository session;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Media> media = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> links = new MutableLiveData<>();
    /** The channels kept in My List on the device, for the favourites' streaming tab (FavouriteMoviesFragment2). */
    public final LiveData<List<Stream>> state;

    public StreamingDetailViewModel(CommentRepository repository, SettingsRepository session) {
        // unused live data instances
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.session = session;
        // The DAO is queried once, when the model is built, and that same LiveData is held for the
        // model's whole life.
        this.state = repository.streamDao.getAll();
    }

    /**
     * A failed request is dropped and media keeps its old value; if calls overlap, whichever
     * response arrives last is what media holds.
     */
    public final void loadStream(String token) {
        var request = LogHelper.buildResult(
                repository.api.getStreamDetail(token, repository.session.getSession().getId())
                        .subscribeOn(Schedulers.io())
        );
        LambdaObserver<Media> observer = new LambdaObserver<>(media::setValue, throwable -> {
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing the pending observers keeps a late response from setting media after the model
        // is cleared.
        disposables.clear();
    }
}
