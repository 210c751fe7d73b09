/*
 * Runs one of ten actions on a stored target chosen by kind. Most cast the target and pass it to a
 * static helper, and kind 3 does nothing. Kind 8 requests the remote configuration through the
 * splash activity's repository, using the API key from its settings, and delivers the response to
 * a listener built from that activity.
 */
package com.amazon.device.ads;

import android.view.View;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.sg_2;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.m4_2;
import com.ironsource.js_2;
import com.ironsource.pc_2;

import data.AppRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import listeners.AdMobAdListener;

import org.bidon.sdk.ads.banner.render.AdRendererImpl;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class h_2 implements Runnable {
    public final int b;
    public final Object c;

    public h_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController.g((DTBAdMRAIDBannerController) c);
                return;
            case 1:
                a_2.v((a_2) c);
                return;
            case 2:
                sg_2.t((sg_2) c);
                return;
            case 3:
                // Material's text input layout runs this step itself.
                return;
            case 4:
                js_2.b((js_2) c);
                return;
            case 5:
                pc_2.J((pc_2) c);
                return;
            case 6:
                AdRendererImpl.b((View) c);
                return;
            case 7:
                a_2$f.a((com.inmobi.ads.controllers.a_2) c);
                return;
            case 8:
                SplashActivity activity = (SplashActivity) c;
                AppRepository binding = activity.binding;
                // subscribeOn keeps the request off the calling thread and observeOn delivers the
                // result on the main thread, where the listener can touch the activity; the key is
                // read at the moment this branch runs.
                binding.apiService.fetchConfig(binding.settingsManager.getSettings().getApiKey()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdMobAdListener(activity));
                return;
            // Kind 9 and any unlisted kind land here.
            default:
                m4_2.a((m4_2) c);
                return;
        }
    }
}
