/*
 * Static helpers build a one-entry map, move an Observable's delivery to the Android main thread,
 * write warning and verbose log lines and append a string pair to a list. The instance methods
 * implement two callback interfaces by forwarding to other code, and keep no state of their own.
 */
package app.ads.bridge;

import android.util.Pair;

import com.criteo.publisher.s_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.util.Log;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class LogHelper implements s_2.a_2, FeatureManager.Callback {
    /**
     * Returns a new raw HashMap that holds exactly one entry; a null key or a null value is stored
     * as given.
     */
    public static HashMap createMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static <T> Observable<T> buildResult(Observable<T> source) {
        // Delivery moves to the main thread; the caller subscribes.
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static void logMessage(String prefix, String message, String key) {
        // The tag is the third argument and the text is prefix followed by message, so prefix "ad:
        // " and message "failed" log "ad: failed".
        Log.w(key, prefix + message);
    }

    public static void addPair(String key, String value, ArrayList list) {
        // Each call appends one Pair, so a repeated key becomes a separate entry rather than
        // replacing the earlier one.
        list.add(new Pair(key, value));
    }

    public static void appendVerbose(StringBuilder builder, String prefix, String message, IronLog log) {
        // The builder is appended to and never cleared, so any text it already holds is logged
        // too, and a reused builder keeps growing.
        builder.append(prefix);
        builder.append(message);
        log.verbose(builder.toString());
    }

    @Override
    public Object a_6() {
        // Each call creates a new instance.
        return new com.criteo.publisher.e0.b_2();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // The flag is passed straight through, and nothing is stored on this object.
        AppEventsManager$start$1.g(enabled);
    }
}
