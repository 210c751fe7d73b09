// Stand-in for Remote Config's config cache: it answers at once with the config it holds.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private final ConfigContainer container = new ConfigContainer();

    public Task<ConfigContainer> b() {
        return Tasks.forResult(container);
    }
}
