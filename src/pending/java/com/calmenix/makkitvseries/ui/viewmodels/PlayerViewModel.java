package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import disposables.CompositeDisposable;

import observers.ConsumerSingleObserver;

import repositories.CommentRepository;
import repositories.SettingsStore;

import schedulers.SchedulerProvider;


import app.sources.MediaSourceItem;

import app.ads.bridge.LogHelper;

/**
 * Player screen state. Only loadStream writes anything here, and it writes only media.
 */
public class PlayerViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsStore settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<MediaSourceItem> streams = new MutableLiveData<>();
    public final MutableLiveData<Media> links = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<Media> media = new MutableLiveData<>();

    public PlayerViewModel(CommentRepository repository, SettingsStore settings) {
        // unused live data instances
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * source and token go straight to getStreams. A failed request leaves media at its previous
     * value, because the error callback does nothing.
     */
    public final void loadStream(String source, String token) {
        var request = LogHelper.buildResult(
                repository.mediaApi.getStreams(source, token).g(SchedulerProvider.io)
        );
        // setValue is a main-thread LiveData call, so the success callback has to be delivered on
        // the main thread.
        ConsumerSingleObserver<Media> observer =
                new ConsumerSingleObserver<>(media::setValue, throwable -> {});
        request.c(observer);
        disposables.a(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
