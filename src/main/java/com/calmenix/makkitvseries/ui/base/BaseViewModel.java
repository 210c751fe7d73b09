/*
 * Kept by ViewModelProvider across activity recreations; connectionState stays empty until
 * something sets a value.
 */
package com.calmenix.makkitvseries.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the main screen: whether the device is online.
 */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
}
