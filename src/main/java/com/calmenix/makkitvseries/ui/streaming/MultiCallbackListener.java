/*
 * Bundles several unrelated callback interfaces into one class, and each callback casts the stored
 * target to its own type. Only a_6 reads the type; run, onCastStateChanged, accept,
 * onErrorResponse and onResult each assume one fixed target type and throw ClassCastException
 * otherwise. The callbacks prepare the main player, react to Cast state, fail pending dispatcher
 * work, forward Volley errors and register the device once a token arrives.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.functions.Action;
import auth.TokenProvider;
import io.reactivex.rxjava3.functions.Consumer;
import dispatch.TaskDispatcher;
import dispatch.TaskListener;
import loaders.RequestHandler;
import com.android.volley.Response;
import api.ApiClient;
import requests.VolleyRequestHandler;
import app.settings.listeners.EmptyAuthObserver;
import app.settings.listeners.UserInfoObserver;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.android.volley.VolleyError;
import com.applovin.impl.vb_2;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.cast.framework.CastStateListener;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MultiCallbackListener implements CastStateListener, vb_2.a_2, com.criteo.publisher.s_2.a_2,
        Response.ErrorListener, Action,
        TokenProvider.Listener, Consumer {

    public final int type;
    public final Object target;

    public MultiCallbackListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object a_6() {
        // Type 1 expects an adview target, and every other value expects a publisher target.
        switch (type) {
            case 1: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) target;
                return com.applovin.impl.adview.a_2.q(adView);
            }
            default: {
                com.criteo.publisher.s_2 publisher = (com.criteo.publisher.s_2) target;
                return com.criteo.publisher.s_2.t1(publisher);
            }
        }
    }

    @Override
    public void run() {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
        // Hands the activity's current media source to its controller's prepare, so the source
        // must exist before this action runs.
        activity.getController().prepare(activity.getMediaSource());
    }

    @Override
    public void onCastStateChanged(int state) {
        int constant = StreamingetailsActivity.DEFAULT_VALUE;
        StreamingetailsActivity activity = (StreamingetailsActivity) target;
        // CastState 1 is NO_DEVICES_AVAILABLE, so every other state (not connected, connecting,
        // connected) shows the Cast intro.
        if (state != 1) {
            activity.showCastIntro();
        } else {
            activity.getClass();
        }
    }

    @Override
    public void accept(Object o) {
        Throwable ex = (Throwable) o;
        TaskDispatcher handler = (TaskDispatcher) target;
        handler.getClass();
        Log.e("d", Log.getStackTraceString(ex));
        // Listeners hear of a failure only when the dispatcher has no pending work left; errors
        // raised while other tasks remain are only logged. Null entries in the listener list are
        // skipped.
        if (handler.pending.isEmpty()) {
            for (TaskListener listener : handler.listeners) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }
    }

    /**
     * Any Volley error becomes a plain onError call on the handler's callback, and the error
     * details are not passed on.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ((VolleyRequestHandler) (RequestHandler) target).callback.onError();
    }

    @Override
    public void onResult(TokenProvider.Result result) {
        UserInfoObserver presenter = (UserInfoObserver) target;
        presenter.getClass();
        String token = result.getToken();

        SettingsActivity activity = presenter.activity;
        ApiClient api = activity.apiClient;
        // The device id comes from MediaUtils and is sent together with the result's type and
        // token.
        String deviceId = MediaUtils.getDeviceId(activity);

        // Registration runs on the computation scheduler and reports to an EmptyAuthObserver on
        // the main thread; nothing here waits for the response.
        api.service.registerDevice(deviceId, result.type, token)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyAuthObserver());
    }
}
