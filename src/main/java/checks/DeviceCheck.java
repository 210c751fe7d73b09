package checks;

import android.content.Context;
import android.os.Build;

import auth.TokenProvider;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The device check of the settings screen: reports this device's push token with its model as the
 * type, for the device registration; without a token nothing is reported.
 */
public final class DeviceCheck {

    public static final class Builder {
        // The push token needs no context here; callers pass the application's.
        public Builder(Context context) {
        }

        /**
         * Returns at once; the listener runs later on the task's success, and a failed task calls
         * nothing.
         */
        public void check(TokenProvider.Listener listener) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> listener.onResult(new TokenProvider.Result(Build.MODEL, token)));
        }
    }
}
