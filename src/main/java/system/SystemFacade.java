/*
 * Answers network and power questions from the system service and the battery broadcast on every
 * call, with no caching. The constructor is package-private, so instances come from SystemFacades.
 */
package system;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

/**
 * What the download manager asks the system: the network it is on and the power state.
 */
public final class SystemFacade {

    public final Context context;

    SystemFacade(Context context) {
        this.context = context;
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isUnmetered() {
        // Checks the connection first, so having no network counts as not unmetered.
        return isNetworkConnected() && !connectivity().isActiveNetworkMetered();
    }

    public boolean isRoaming() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info != null && info.isRoaming();
    }

    public boolean isCharging() {
        // Registering a null receiver only returns the last sticky battery broadcast; nothing is
        // left registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_PLUGGED is 0 on battery power, so any charger type counts as charging.
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /** Battery level in percent, 100 when unknown. */
    public int getBatteryLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 100;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The level is scaled to percent with integer division: 45 of 100 gives 45 and 3 of 4
        // gives 75, and 2 of 3 truncates to 66. A missing or bad extra gives 100.
        return level < 0 || scale <= 0 ? 100 : level * 100 / scale;
    }
}
