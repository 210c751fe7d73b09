package checks;

import android.content.Context;
import android.os.Build;

import auth.TokenProvider;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Fetches the device's push token for the settings screen's device registration; no token, no
 * result.
 */
public final class DeviceCheck {

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void check(TokenProvider.Listener listener) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> listener.onResult(new TokenProvider.Result(Build.MODEL, token)));
        }
    }
}
