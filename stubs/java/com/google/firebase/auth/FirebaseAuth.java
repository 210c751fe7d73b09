// Stand-in for Firebase Authentication: nobody is signed in, phone verification and credential
// sign-in answer cancelled, sign-out succeeds.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    // Verify a phone number; the answer reaches the callbacks on the main thread, as the SDK's does.
    public static void i(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onVerificationFailed(
                new FirebaseException("Phone verification cancelled")));
    }

    // Sign in with a credential. Raw, as the app's callers see it: they attach one completion
    // listener for tasks of any result type.
    @SuppressWarnings("rawtypes")
    public Task d(AuthCredential credential) {
        return Tasks.forCanceled();
    }

    /**
     * Firebase's signOut returns nothing; here it gives a task that has already succeeded with
     * null.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
