/*
 * Starts a service as a foreground service; Context has this call only from API 26, so callers
 * must check the version first.
 */
package androidx.work;

import android.content.Context;
import android.content.Intent;

public final class x_2 {

    // R8 outline of the API 26 start of a foreground service (app.home.ServiceStarter).
    public static void c(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
