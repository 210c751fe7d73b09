package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui3.OneTapSignInHandler;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.ui.notifications.NotificationHandlerService;

import java.util.Objects;

/**
 * Receives local notification broadcasts for the home fragment and forwards them to
 * NotificationHandlerService once the lookup for the "tmdb" id finishes.
 */
public final class LocalNotificationReceiver extends BroadcastReceiver {

    public final HomeFragment owner;

    public LocalNotificationReceiver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        timber.log.Timber.tag("TAG").i("Received local notification broadcast");

        String str = intent.getStringExtra("tmdb");
        if (str == null || str.isEmpty()) {
            // No id in the broadcast: generate one and pass it along
            str = String.valueOf(MediaUtils.randomId());
            // Writing the generated id back onto the incoming intent means putExtras copies it
            // into serviceIntent as well.
            intent.putExtra("tmdb", str);
        }

        Intent serviceIntent = new Intent(context, NotificationHandlerService.class);
        serviceIntent.putExtras(intent);

        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = owner.disposables;

        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        // Fails with "scheduler is null" before anything is built or subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null");
        lq.l_2 single = new vq.b_2<>(
                new vq.c_2<>(new vq.a_2<>(new TmdbLookup(this, str)), scheduler),
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        rq.d_2 observer = new rq.d_2<>(
                new ShowNotificationAction(this, context, serviceIntent, str),
                new OneTapSignInHandler(str, 1));
        single.a(observer);
        disposables.add(observer);
    }
}
