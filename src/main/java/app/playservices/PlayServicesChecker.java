package app.playservices;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import timber.log.Timber;

/**
 * This class will handle the Google Services API availability checking.
 */
public final class PlayServicesChecker {

    /**
     * Checks whether the device has Google Play Services available and logs the status code
     * if it doesn't.
     *
     * @param context the context of caller
     * @return true if the services are available
     */
    public static boolean checkPlayServices(@NonNull Context context) {
        var api = GoogleApiAvailability.getInstance();
        var result = api.isGooglePlayServicesAvailable(context);

        // Any code other than SUCCESS counts as unavailable, including codes the user could
        // resolve. The code is only logged, never shown to the user.
        if (result != ConnectionResult.SUCCESS) {
            var message = "Google Api services not available: status code: %s";
            var logger = Timber.Forest;
            logger.d(message, new Object[] {result});

            return false;
        }
        return true;
    }
}
