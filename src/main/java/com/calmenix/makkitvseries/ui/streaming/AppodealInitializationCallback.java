package com.calmenix.makkitvseries.ui.streaming;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitializationCallback implements ApdInitializationCallback {


    /**
     * errors is ignored, so initialization failures have no effect here.
     */
    @Override
    public void onInitializationFinished(List errors) {
        // Nothing to do once initialization has finished.
    }
}
