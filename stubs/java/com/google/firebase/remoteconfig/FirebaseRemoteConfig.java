// Stand-in for Firebase Remote Config: a fetch succeeds and brings no value beyond the defaults,
// and the app sets none, so each value is Remote Config's default for its type.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    // Background executor for config work; its thread must not keep the process alive.
    public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    // The activated and the fetched config.
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();

    /**
     * Stored by b_2 and never read here; Firebase applies the fetch timeout and minimum fetch
     * interval from its settings.
     */
    FirebaseRemoteConfigSettings settings;

    // Fetch and activate: true only when the fetch changed the active values, which never happens
    // here. Typed Object because the listeners that the app passes take any task.
    public Task<Object> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getBaseUrl() {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
