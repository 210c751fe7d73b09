/*
 * Loads the user's settings, subscription, profile, account and subscription status from the
 * server and publishes each response into its own LiveData. updateSetting sends one setting and
 * publishes the server's reply. Every request goes to settingsRepository.api except the account
 * request, which uses repository.accountService. Each runs on the io scheduler and passes through
 * LogHelper.buildResult, and its observer stays in disposables until onCleared clears it. Errors
 * are dropped throughout, so a failed request leaves its LiveData unchanged. The user ids sent
 * come from settingsRepository.session, read at each call.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import account.AccountInfo;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import com.calmenix.makkitvseries.data.model.languages.Languages;

import app.model.HomeContent;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import profile.Profile;

import repositories.CommentRepository;
import repositories.SettingsApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.SettingsRepository;

import subscription.SubscriptionStatus;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class SettingsViewModel extends ViewModel {

    public final SettingsApi settingsRepository;
    /**
     * Not set by the constructor: SettingsViewModel_Factory assigns it just after construction, so
     * an instance made any other way holds null here.
     */
    public SettingsRepository userSession;
    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<UserAuthInfo> settingsState = new MutableLiveData<>();
    public final MutableLiveData<Profile> profile = new MutableLiveData<>();
    /**
     * Written by both loadSubscription and loadAll; when both run, whichever response arrives last
     * stays.
     */
    public final MutableLiveData<HomeContent> subscription = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> account = new MutableLiveData<>();

    public SettingsViewModel(SettingsApi settingsRepository, CommentRepository repository) {
        this.settingsRepository = settingsRepository;
        this.repository = repository;
    }

    /**
     * Holds the reply that arrived last among the updateSetting calls that succeeded.
     */
    public final MutableLiveData<UserAuthInfo> preferences = new MutableLiveData<>();
    public final MutableLiveData<List<Languages>> languages = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionStatus> subscriptionStatus = new MutableLiveData<>();
    public final MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();

    /** The state of the user's subscription on the server: its status and the days it has left. */
    public final void loadSubscriptionState() {
        // The two requests start together and finish independently, so subscriptionStatus and
        // accountInfo may update in either order, and one can fail while the other succeeds.
        LambdaObserver<SubscriptionStatus> statusObserver = new LambdaObserver<>(subscriptionStatus::setValue, throwable -> {},
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        LogHelper.buildResult(settingsRepository.api.getSubscriptionStatus().subscribeOn(Schedulers.io())).subscribe(statusObserver);
        disposables.add(statusObserver);
        LambdaObserver<AccountInfo> infoObserver = new LambdaObserver<>(accountInfo::setValue, throwable -> {},
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        LogHelper.buildResult(settingsRepository.api.getAccountInfo().subscribeOn(Schedulers.io())).subscribe(infoObserver);
        disposables.add(infoObserver);
    }

    public final void loadSubscription() {
        // Sends the session's user id; loadAll makes this same request too.
        var request = LogHelper
                .buildResult(settingsRepository.api
                        .getSubscription(settingsRepository.session.getSession().getId())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<HomeContent> observer =
                new LambdaObserver<>(subscription::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    public final void loadAll() {
        // All four requests below start at once without waiting on each other, so their LiveData
        // can update in any order, and a failure in one does not stop the rest.
        var settingsRequest = LogHelper
                .buildResult(settingsRepository.api
                        .getSettingsState(settingsRepository.session.getSession().getId())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<UserAuthInfo> settingsObserver =
                new LambdaObserver<>(settingsState::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        settingsRequest.subscribe(settingsObserver);
        disposables.add(settingsObserver);

        var subscriptionRequest = LogHelper
                .buildResult(settingsRepository.api
                        .getSubscription(settingsRepository.session.getSession().getId())
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<HomeContent> subscriptionObserver =
                new LambdaObserver<>(subscription::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        subscriptionRequest.subscribe(subscriptionObserver);
        disposables.add(subscriptionObserver);

        var profileRequest = LogHelper
                .buildResult(settingsRepository.api.getProfile()
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<Profile> profileObserver =
                new LambdaObserver<>(profile::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        profileRequest.subscribe(profileObserver);
        disposables.add(profileObserver);

        // The account request is the only one here that goes through CommentRepository, passing
        // its stored accountParams rather than a session id.
        var accountRequest = LogHelper
                .buildResult(repository.accountService.getAccount(repository.accountParams)
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<UserAuthInfo> accountObserver =
                new LambdaObserver<>(account::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        accountRequest.subscribe(accountObserver);
        disposables.add(accountObserver);
    }

    public final void updateSetting(String flag) {
        // The flag string is sent as given; no local state changes until the reply is published
        // into preferences.
        var request = LogHelper
                .buildResult(settingsRepository.api.saveSetting(flag)
                        .subscribeOn(Schedulers.io()));
        LambdaObserver<UserAuthInfo> observer =
                new LambdaObserver<>(preferences::setValue, throwable -> {}, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear() disposes every pending observer from all the load methods, so no LiveData here
        // is set by a response that arrives after the model is cleared.
        disposables.clear();
    }

}
