/*
 * Loads browse data for one media type: the category list, plus five paged title lists that differ
 * only in the sort key they send. The type LiveData drives everything, since genres and each
 * sorted list are switchMaps over it. Setting a new type drops the old sources and builds fresh
 * ones, starting from "movie". The paged lists share one config, fetch on the architecture IO
 * executor and deliver on the main executor. Every Rx request goes into disposables, which
 * onCleared clears.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.ads.bridge.LogHelper;
import app.browse.MediaDataHolder;
import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlinx.coroutines.ExecutorsKt;

import paging.ExecutorDataSourceFactory;
import paging.PagedFlow;
import paging.PagedListProvider;

import playback.PlaybackEventData;

import repositories.CommentRepository;

import timber.log.Timber;

/**
 * The browse and discover screens' genres, and the titles of one type (movie, serie, anime) by
 * genre and by each sort of the browse spinner: all, latest added, rating, year, views.
 */
public class GenresViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PlaybackEventData.Config config;

    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    /**
     * The starting value "movie" means the first observer of genres or of any sorted list triggers
     * the movie loads before setType is ever called.
     */
    public final MutableLiveData<String> type = new MutableLiveData<>("movie");
    public final MutableLiveData<GenresByID> genresList = new MutableLiveData<>();
    public final LiveData<MediaDataHolder> genres;

    public final LiveData<PlaybackEventData<Media>> firstSectionItems;
    public final LiveData<PlaybackEventData<Media>> secondSectionItems;
    public final LiveData<PlaybackEventData<Media>> thirdSectionItems;
    public final LiveData<PlaybackEventData<Media>> fourthSectionItems;
    public final LiveData<PlaybackEventData<Media>> fifthSectionItems;

    public GenresViewModel(CommentRepository repository) {
        this.repository = repository;
        // Pages of 12, prefetching 12 items ahead and loading 12 first, with placeholders off;
        // NetworksViewModel builds the same config.
        PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
        builder.placeholdersEnabled = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        config = builder.build();
        // switchMap calls loadCategories once per new type value and only while genres is
        // observed; the previous type's LiveData stops feeding genres.
        genres = Transformations.switchMap(type, this::loadCategories);
        firstSectionItems = sorted("all");
        secondSectionItems = sorted("latest");
        thirdSectionItems = sorted("rating");
        fourthSectionItems = sorted("year");
        fifthSectionItems = sorted("views");
    }

    public final void fetchGenres() {
        // The result replaces genresList through setValue; errors only reach Timber, so a failed
        // load leaves the old value in place.
        disposables.add(LogHelper.buildResult(repository.api.getGenres(apiKey()).subscribeOn(Schedulers.io()))
                .subscribe(genresList::setValue, Timber::e));
    }

    /** Switches the lists to another type; the same type again reloads nothing. */
    public final void setType(String mediaType) {
        // Equal strings are skipped because setting the same value again would still make every
        // switchMap rebuild its source and refetch all five lists.
        if (!mediaType.equals(type.getValue())) {
            type.setValue(mediaType);
        }
    }

    private LiveData<MediaDataHolder> loadCategories(String mediaType) {
        // Each call makes a new holder, and its subscription joins disposables and stays there
        // until onCleared.
        MutableLiveData<MediaDataHolder> categories = new MutableLiveData<>();
        disposables.add(LogHelper.buildResult(repository.api.getBrowseCategories(mediaType, apiKey()).subscribeOn(Schedulers.io()))
                .subscribe(categories::setValue, Timber::e));
        return categories;
    }

    private LiveData<PlaybackEventData<Media>> sorted(String sort) {
        // For example, sorted("rating") with type "serie" requests getSortedMedia("serie",
        // "rating", key, page) for every page, and a type change replaces the whole paged list.
        return Transformations.switchMap(type, mediaType -> paged(new e_2.b_2<Integer, Media>() {
            @Override
            public e_2<Integer, Media> a() {
                // Each a() call gives a new ApiPageSource whose lambda maps a page number to the
                // request, reading the api key at that moment.
                return new ApiPageSource(page -> repository.api.getSortedMedia(mediaType, sort, apiKey(), page));
            }
        }));
    }

    private LiveData<PlaybackEventData<Media>> paged(e_2.b_2<Integer, Media> factory) {
        // The same IO dispatcher feeds both the provider and the data source factory, so page
        // loads and source creation share that pool.
        kotlinx.coroutines.CoroutineDispatcher fetch = ExecutorsKt.from(ArchTaskExecutor.getIOThreadExecutor());
        return new PagedFlow<>(config, new PagedListProvider<>(fetch, new ExecutorDataSourceFactory<>(fetch, factory)),
                ExecutorsKt.from(ArchTaskExecutor.getMainThreadExecutor()), fetch);
    }

    private String apiKey() {
        // Read on every request, so a settings change applies to the next call.
        return repository.settingsManager.getSettings().getApiKey();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes pending requests but keeps the container usable, unlike dispose.
        disposables.clear();
    }
}
