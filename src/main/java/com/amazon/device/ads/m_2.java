/*
 * Pairs a target object with an integer selector so one Runnable class can carry seven different
 * actions to whatever later calls run. Both fields are final and set once in the constructor. run
 * casts the target to the type its case expects, so a mismatched pair fails with a
 * ClassCastException only when the task runs.
 */
package com.amazon.device.ads;

import androidx.appcompat.widget.Toolbar;

import api.ApiClient;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.applovin.impl.r0_2;
import com.applovin.impl.yp_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.ironsource.q5_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.splash.ApkSignatureObserver;
import app.splash.UpdateCheckObserver;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b}. */
public final class m_2 implements Runnable {
    public final Object c;
    /**
     * Selector; 0 to 5 pick the explicit cases, and every other value, negative ones included,
     * runs the default signature check.
     */
    public final int b;

    public m_2(final Object target, final int selector) {
        this.b = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        Object obj = c;
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController dtbAdMRAIDBannerController = (DTBAdMRAIDBannerController) obj;
                DTBAdMRAIDBannerController.i(dtbAdMRAIDBannerController);
                break;
            case 1:
                r0_2.N((r0_2) obj);
                break;
            case 2:
                yp_2.h((yp_2.b_2) obj);
                break;
            case 3:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) obj;
                styledPlayerControlView.hide();
                break;
            case 4:
                q5_2.M((q5_2) obj);
                break;
            case 5:
                Toolbar toolbar = (Toolbar) obj;
                // Collapses the expanded action view, when there is one.
                toolbar.collapseActionView();
                break;
            default:
                // With selector 6, for example, the target is an UpdateCheckObserver, and its
                // activity supplies the ApiClient.
                UpdateCheckObserver updateCheckObserver = (UpdateCheckObserver) obj;
                ApiClient apiClient = updateCheckObserver.activity.apiClient;
                String appSignature = EasyPlexApp.getAppSignature();
                // The check is subscribed on RxJava's io scheduler and observed on the Android
                // main thread, so ApkSignatureObserver gets the result there, not on the thread
                // that ran this task.
                apiClient
                .service
                .checkSignature(appSignature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApkSignatureObserver(updateCheckObserver));
                break;
        }
    }
}
