// Stand-in for Firebase Messaging's topic subscription step: it succeeds.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class m_2 implements SuccessContinuation<Void, Void> {
    @Override
    public Task<Void> then(Void subscriber) {
        return Tasks.forResult(null);
    }
}
