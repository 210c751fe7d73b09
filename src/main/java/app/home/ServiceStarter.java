package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class ServiceStarter implements Consumer {
    public final LocalNotificationReceiver owner;
    public final Context context;
    public final Intent intent;
    public final String tmdbTitle;

    public ServiceStarter(LocalNotificationReceiver owner, Context context, Intent intent, String tmdbTitle) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
        this.tmdbTitle = tmdbTitle;
    }

    // Starts the service only when nothing is loaded yet, then announces that the notification was handled.
    @Override
    public final void accept(Object value) {
        LocalNotificationReceiver receiver = this.owner;
        Boolean isLoaded = (Boolean)value;
        // Unboxing a null value throws NullPointerException here.
        if (!isLoaded) {
            String tmdbTitle = this.tmdbTitle;
            Intent intent = this.intent;
            Context context = this.context;
            // On API 26 and up the start goes through startForegroundService, logged as a foreground
            // start. Older versions use plain startService.
            if (Build.VERSION.SDK_INT >= 26) {
                androidx.core.content.ContextCompat.startForegroundService(context, intent);
                Timber.tag("TAG").d("Starting foreground service for TMDB: %s", tmdbTitle);
            } else {
                context.startService(intent);
                Timber.tag("TAG").d("Starting background service for TMDB: %s", tmdbTitle);
            }
            // The processed broadcast is sent only from the not-loaded branch. A true value sends
            // nothing.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(receiver.owner.requireContext()).sendBroadcast(new Intent("com.example.makkitvseries.ACTION_NOTIFICATION_PROCESSED"));
        }
    }
}
