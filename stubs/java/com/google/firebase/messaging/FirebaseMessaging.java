// Stand-in for Firebase Cloud Messaging: topic calls succeed; no message ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    // Topic subscriptions continue from this task.
    public final Task<Void> i = Tasks.forResult(null);

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    // This install's registration token: made once, as the service would hand one out.
    private final String token = java.util.UUID.randomUUID().toString();

    public Task<String> getToken() {
        // Here the token is a fresh random UUID for each process; Firebase's token persists across
        // launches until it is rotated.
        return Tasks.forResult(token);
    }
}
