/*
 * Loads the network categories through the same browse endpoint GenresViewModel uses, with the
 * fixed type "networks". Keeps a paging config of 12-item pages, with 12 prefetched and 12 loaded
 * first. fetchNetworks can run many times: each result replaces networks, and every subscription
 * stays in disposables until onCleared.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.bridge.LogHelper;
import app.browse.MediaDataHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import playback.PlaybackEventData;

import repositories.CommentRepository;

import timber.log.Timber;

/**
 * The networks with their titles, and the titles of the chosen network page after page.
 */
public class NetworksViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PlaybackEventData.Config config;
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    public final MutableLiveData<MediaDataHolder> networks = new MutableLiveData<>();

    public NetworksViewModel(CommentRepository repository) {
        this.repository = repository;
        PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
        builder.placeholdersEnabled = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        config = builder.build();
    }

    public final void fetchNetworks() {
        // setValue replaces the value, and errors only reach Timber, leaving the old list in
        // place.
        disposables.add(LogHelper.buildResult(repository.api.getBrowseCategories("networks",
                repository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()))
                .subscribe(networks::setValue, Timber::e));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
