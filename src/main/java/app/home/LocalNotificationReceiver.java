/*
 * Broadcast receiver that makes sure the incoming intent carries a "tmdb" id and copies its extras
 * into an intent for NotificationHandlerService. It then runs an EpisodeLoader for that id on the
 * io scheduler. The result comes back on the main thread to ServiceStarter, which gets the
 * context, service intent and id; failures go to OneTapSignInHandler. The subscription is added to
 * the owning AdController2's disposables.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui3.OneTapSignInHandler;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.ui.notifications.NotificationHandlerService;

import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

public final class LocalNotificationReceiver extends BroadcastReceiver {

    public final AdController2 owner;

    public LocalNotificationReceiver(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.tag("TAG").d("Received local notification broadcast");

        String str = intent.getStringExtra("tmdb");
        // A null extra and an empty string are both treated as a missing id.
        if (str == null || str.isEmpty()) {
            // No id in the broadcast: generate one and pass it along
            str = String.valueOf(MediaUtils.randomId());
            intent.putExtra("tmdb", str);
        }

        Intent serviceIntent = new Intent(context, NotificationHandlerService.class);
        // putExtras copies the broadcast's extras, including any generated "tmdb" id, so it must
        // run after the fallback above for the service to see the same id as the loader.
        serviceIntent.putExtras(intent);

        CompositeDisposable disposables = owner.disposables;

        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Single single = new SingleObserveOn<>(
                new SingleSubscribeOn<>(new SingleFromCallable<>(new EpisodeLoader(this, str)), scheduler),
                AndroidSchedulers.mainThread());
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        // Both are built with the same id string.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new ServiceStarter(this, context, serviceIntent, str),
                new OneTapSignInHandler(str, 1));
        single.subscribe(observer);
        disposables.add(observer);
    }
}
