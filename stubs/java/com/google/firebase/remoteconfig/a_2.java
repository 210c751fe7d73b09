// Stand-in for Remote Config's activate step: the fetched config holds the same defaults as the
// active one, so activating changes nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class a_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    public a_2(FirebaseRemoteConfig config, Task<ConfigContainer> activated, Task<ConfigContainer> fetched) {
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(false);
    }
}
