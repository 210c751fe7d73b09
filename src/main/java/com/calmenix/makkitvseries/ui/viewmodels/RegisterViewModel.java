/*
 * Holds only a CompositeDisposable that onCleared empties; the model starts no requests and keeps
 * no other state.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RegisterViewModel extends ViewModel {


    public final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterViewModel(){}


    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
