/*
 * Wraps account requests in one load helper that subscribes on the IO scheduler, passes through
 * LogHelper.buildResult and writes each emitted UserAuthInfo into the LiveData the caller chose.
 * Two pairs of methods send the same request and differ only in their target: login feeds
 * authDetails or tokenState, and cancelSubscription feeds expiredStatus or removedStatus.
 * Observers can therefore tell which action answered.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ApiClient;

import app.ads.bridge.LogHelper;
import app.repository.AuthRepository;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import status.StatusResponse;

/**
 * The signed-in user's account calls for the screens that hold it: the user's record, the
 * favourite state of the title on show, and the downgrade of an ended subscription.
 */
public class LoginViewModel extends ViewModel {

    public final ApiClient apiClient;
    public final AuthRepository authRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<StatusResponse> favoriteState = new MutableLiveData<>();
    public final MutableLiveData<StatusResponse> favoriteData = new MutableLiveData<>();
    public final MutableLiveData<StatusResponse> favoriteStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData<UserAuthInfo> authDetails = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> tokenState = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> expiredStatus = new MutableLiveData<>();
    public final MutableLiveData<UserAuthInfo> removedStatus = new MutableLiveData<>();

    public LoginViewModel(ApiClient apiClient) {
        this.apiClient = apiClient;
        // Cached from the client at construction.
        this.authRepository = apiClient.authRepository;
    }

    public final void getAuthDetails() {
        load(authRepository.login(), authDetails);
    }

    public final void refreshToken() {
        load(authRepository.login(), tokenState);
    }

    public final void setSubscriptionExpired() {
        load(apiClient.service.cancelSubscription(), expiredStatus);
    }

    public final void removeSubscription() {
        load(apiClient.service.cancelSubscription(), removedStatus);
    }

    private void load(Observable<UserAuthInfo> request, MutableLiveData<UserAuthInfo> result) {
        // Errors go to an empty consumer, so a failed call changes nothing and raises nothing; the
        // completion and subscription hooks are no-ops too.
        LambdaObserver<UserAuthInfo> observer = new LambdaObserver<>(result::setValue, throwable -> {}, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        LogHelper.buildResult(request.subscribeOn(Schedulers.io())).subscribe(observer);
        // The observer is itself a Disposable, and it is added after subscribing so that onCleared
        // can cancel an unfinished request.
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
