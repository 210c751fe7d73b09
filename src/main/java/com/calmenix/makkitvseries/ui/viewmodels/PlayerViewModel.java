/*
 * Fetches movie details and streams for the player through the repository's api. Both load methods
 * publish into mediaLiveData, so whichever response arrives last is the value observers see. Each
 * request runs on the io scheduler and passes through LogHelper.buildResult. It is then subscribed
 * with a LambdaObserver that stays in disposables until onCleared clears it. The repository and
 * settings come in through the constructor from PlayerViewModel_Factory.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import repositories.CommentRepository;
import prefs.PreferencesStore;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.sources.MediaSourceItem;
import app.model.HomeContent;
import callbacks.ViewModelErrorCallback;
import listeners.MediaValueCallback;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class PlayerViewModel extends ViewModel {

    public final CommentRepository repository;
    public final PreferencesStore settings;
    /**
     * Holds each request's observer so onCleared can dispose the ones still pending; clear()
     * rather than dispose() leaves the container able to take new observers.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<MediaSourceItem> streams = new MutableLiveData<>();
    public final MutableLiveData<Media> links = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genresLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> episodeDetailsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> episodeVideoLiveData = new MutableLiveData<>();
    // Live channels come from the same server as the rest of the catalogue.
    public final CommentRepository streamingRepository;

    public PlayerViewModel(CommentRepository repository, PreferencesStore settings) {
        // unused live data instances
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.settings = settings;
        // streamingRepository is the same object as repository, so both fields reach one api and
        // one session.
        this.streamingRepository = repository;
    }

    /** The movie's details, into mediaLiveData; a failed request leaves it as it was. */
    public final void loadMovieDetails(String id, String key) {
        // Errors go to a ViewModelErrorCallback built around this model, unlike loadStream, whose
        // error handler does nothing.
        LambdaObserver<Media> observer = new LambdaObserver<>(new MediaValueCallback(mediaLiveData, 0),
                new ViewModelErrorCallback(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        LogHelper.buildResult(repository.api.getMovieDetails(id, key).subscribeOn(Schedulers.io())).subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Publishes the stream response into mediaLiveData, replacing any movie details loaded before;
     * a failed request is dropped by the empty error handler and the previous value stays.
     */
    public final void loadStream(String source, String token) {
        var request = LogHelper.buildResult(
                repository.api.getStreams(source, token).subscribeOn(Schedulers.io())
        );
        LambdaObserver<Media> observer =
                new LambdaObserver<>(mediaLiveData::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
