/*
 * Loads an actor's details for the actor page and keeps the paging setup for the filmography.
 * loadCastDetails writes the actor to castDetails and then the known-for department to
 * castsCallBack. The subscription is kept in disposables and cleared with the view model.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.bridge.LogHelper;

import com.calmenix.makkitvseries.data.model.credits.Cast;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import playback.PlaybackEventData;

import repositories.CommentRepository;

import timber.log.Timber;

/**
 * An actor's page: the actor's details, what the actor is known for, and the filmography of the
 * actor in castId page after page.
 */
public class CastersViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PlaybackEventData.Config config;
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    public final MutableLiveData<Cast> castDetails = new MutableLiveData<>();
    public final MutableLiveData<String> castsCallBack = new MutableLiveData<>();

    public CastersViewModel(CommentRepository repository) {
        this.repository = repository;
        PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
        // Placeholders are off, and the page size, prefetch distance and initial load size are all
        // 12, so the first load is no larger than later ones.
        builder.placeholdersEnabled = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        config = builder.build();
    }

    public final void loadCastDetails(String id) {
        disposables.add(LogHelper.buildResult(repository.api.getCastDetails(id,
                repository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()))
                .subscribe(cast -> {
                    // castDetails is set first, so observers have the actor before the department
                    // arrives.
                    castDetails.setValue(cast);
                    // A null department leaves castsCallBack at its previous value.
                    if (cast.getKnownForDepartment() != null) {
                        castsCallBack.setValue(cast.getKnownForDepartment());
                    }
                }, Timber::e));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
