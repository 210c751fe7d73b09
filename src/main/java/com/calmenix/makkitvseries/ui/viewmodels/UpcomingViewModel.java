/*
 * Holds the repository, the session and two LiveData, upcoming and state, both created empty in
 * the constructor. The class starts no requests itself, so whatever they carry must be set from
 * outside.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.model.upcoming.Upcoming;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.model.HomeContent;

import repositories.CommentRepository;

import settings.SettingsRepository;

public class UpcomingViewModel extends ViewModel {



    public final CommentRepository repository;
    public final SettingsRepository session;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Upcoming> upcoming;
    public final MutableLiveData<HomeContent> state;

    public UpcomingViewModel(CommentRepository repository, SettingsRepository session) {
        this.repository = repository;
        this.session = session;
        upcoming = new MutableLiveData<>();
        state = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes whatever subscriptions were added to the public disposables from outside, so
        // they stop when the model is cleared.
        disposables.clear();

    }
}
