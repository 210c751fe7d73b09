/*
 * Loads the list of streaming genres and, for one genre at a time, that genre's channels page by
 * page. getByGenres returns a new LiveData and hands it to loadPage, which requests page 1 and
 * publishes the list built so far after each response. It then asks for the next page from inside
 * that callback, so pages are fetched strictly one after another. Every request runs on the io
 * scheduler through LogHelper.buildResult, and its observer joins disposables, which onCleared
 * clears.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.page.MediaPage;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import playback.PlaybackEventData;

import repositories.CommentRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class StreamingGenresViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PlaybackEventData.Config pagingConfig;

    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<String> errors = new MutableLiveData<>();
    public final MutableLiveData<String> genreId = new MutableLiveData<>();

    public StreamingGenresViewModel(CommentRepository repository){
        // paging configuration with loads of 12 items
        PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
        builder.placeholdersEnabled = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        this.pagingConfig = builder.build();
        this.repository = repository;
    }

    public final void loadGenres() {
        var request = LogHelper
                .buildResult(repository.api
                        .getStreamingGenres(String.valueOf(repository.session.getSession().getId()))
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<GenresByID> observer = new LambdaObserver<>(
                genres::setValue, throwable -> {
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }
    /**
     * The channels of one genre; the list grows as each page arrives, as a paged list would.
     */
    public final LiveData<PlaybackEventData<Media>> getByGenres(String genre, boolean refresh) {
        MutableLiveData<PlaybackEventData<Media>> channels = new MutableLiveData<>();
        // Integer.parseInt throws NumberFormatException to the caller for a non-numeric genre,
        // before any request starts; each call makes its own LiveData and its own chain of page
        // loads.
        loadPage(Integer.parseInt(genre), 1, new PlaybackEventData<>(), channels);
        return channels;
    }

    private void loadPage(int genre, int page, PlaybackEventData<Media> loaded, MutableLiveData<PlaybackEventData<Media>> channels) {
        LambdaObserver<MediaPage> observer = new LambdaObserver<>(mediaPage -> {
            // A new PlaybackEventData is made from the pages loaded so far and this page's data is
            // appended before publishing, so observers get a new list object for each page.
            PlaybackEventData<Media> list = new PlaybackEventData<>(loaded);
            list.addAll(mediaPage.getData());
            channels.setValue(list);
            // Stops on an empty page or once the list reaches the server's total. With a total of
            // 30 and pages of 12, the sizes go 12, 24, 30, and at 30 no fourth request is made.
            if (!mediaPage.getData().isEmpty() && list.size() < mediaPage.getTotal()) {
                loadPage(genre, page + 1, list, channels);
            }
        }, throwable -> {
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The API key is read from settingsManager for each page, so a key change affects later
        // pages; a failed page ends the chain and leaves the last published list in place.
        LogHelper.buildResult(repository.api.getStreamingByGenre(genre, repository.settingsManager.getSettings().getApiKey(), page)
                .subscribeOn(Schedulers.io())).subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
