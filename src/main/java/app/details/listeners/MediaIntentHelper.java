/*
 * Reads the Media parcelable stored under "movie", or returns null when it is absent; this
 * class-typed overload needs API level 33.
 */
package app.details.listeners;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class MediaIntentHelper {
    public static Object getMovie(Intent intent) {
        return intent.getParcelableExtra("movie", Media.class);
    }
}
