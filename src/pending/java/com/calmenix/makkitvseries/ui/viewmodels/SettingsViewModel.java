package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import disposables.CompositeDisposable;

import java.util.List;

import com.calmenix.makkitvseries.data.model.languages.Languages;

import app.model.HomeContent;

import observers.ConsumerSingleObserver;

import preferences.Preferences;

import profile.Profile;

import repositories.CommentRepository;
import repositories.SettingsApi;

import schedulers.SchedulerProvider;

import settings.SettingsState;

import usersession.SettingsRepository;

import app.ads.bridge.LogHelper;

public class SettingsViewModel extends ViewModel {

    public final SettingsApi settingsRepository;
    /**
     * This field is not final and the constructor does not set it. It stays null until the factory
     * assigns it after construction. The requests below read the session through
     * settingsRepository instead.
     */
    public SettingsRepository userSession;
    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<SettingsState> settingsState = new MutableLiveData<>();
    public final MutableLiveData<Profile> profile = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> subscription = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> account = new MutableLiveData<>();

    public SettingsViewModel(SettingsApi settingsRepository, CommentRepository repository) {
        this.settingsRepository = settingsRepository;
        this.repository = repository;
    }

    public final MutableLiveData<Preferences> preferences = new MutableLiveData<>();
    public final MutableLiveData<List<Languages>> languages = new MutableLiveData<>();

    public final void loadSubscription() {
        var request = LogHelper
                .buildResult(settingsRepository.api
                        .getSubscription(settingsRepository.session.getSession().userId)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<HomeContent> observer =
                new ConsumerSingleObserver<>(subscription::setValue, throwable -> {});
        request.c(observer);
        disposables.a(observer);
    }

    /**
     * Starts four independent requests at once. Each writes its own LiveData, in whatever order
     * the requests finish. A failing request leaves its LiveData unchanged and does not stop the
     * others.
     */
    public final void loadAll() {
        var settingsRequest = LogHelper
                .buildResult(settingsRepository.api
                        .getSettingsState(settingsRepository.session.getSession().userId)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<SettingsState> settingsObserver =
                new ConsumerSingleObserver<>(settingsState::setValue, throwable -> {});
        settingsRequest.c(settingsObserver);
        disposables.a(settingsObserver);

        // This is the same request as loadSubscription. Both write subscription, so whichever
        // result arrives later wins.
        var subscriptionRequest = LogHelper
                .buildResult(settingsRepository.api
                        .getSubscription(settingsRepository.session.getSession().userId)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<HomeContent> subscriptionObserver =
                new ConsumerSingleObserver<>(subscription::setValue, throwable -> {});
        subscriptionRequest.c(subscriptionObserver);
        disposables.a(subscriptionObserver);

        // Unlike the calls above, getProfile takes no user id.
        var profileRequest = LogHelper
                .buildResult(settingsRepository.api.getProfile()
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<Profile> profileObserver =
                new ConsumerSingleObserver<>(profile::setValue, throwable -> {});
        profileRequest.c(profileObserver);
        disposables.a(profileObserver);

        // Goes through repository rather than settingsRepository, passing
        // repository.accountParams.
        var accountRequest = LogHelper
                .buildResult(repository.accountService.getAccount(repository.accountParams)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<UserAuthInfo> accountObserver =
                new ConsumerSingleObserver<>(account::setValue, throwable -> {});
        accountRequest.c(accountObserver);
        disposables.a(accountObserver);
    }

    /**
     * flag is passed through unchanged. What lands in preferences is the response, not the flag.
     */
    public final void updateSetting(String flag) {
        var request = LogHelper
                .buildResult(settingsRepository.api.saveSetting(flag)
                        .g(SchedulerProvider.io));
        ConsumerSingleObserver<Preferences> observer =
                new ConsumerSingleObserver<>(preferences::setValue, throwable -> {});
        request.c(observer);
        disposables.a(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }

}
