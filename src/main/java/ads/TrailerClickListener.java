/*
 * Plays the trailer of a media item when clicked, or shows why it cannot. A null trailer URL gives
 * a not-found toast. Otherwise, when the wifi_check preference is on and the device is on mobile
 * data, the wifi dialog is shown instead. In every other case the URL, title, type, settings and
 * backdrop go to the trailer player.
 */
package ads;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

public final class TrailerClickListener implements View.OnClickListener {

    public final MovieDetailsActivity activity;
    public final Media media;

    public TrailerClickListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View v) {

        // Only null is tested, so an empty URL string is passed on to the player.
        if (media.getTrailerUrl() == null) {

            MediaUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.trailer_not_found));
        } else {

            String url = media.getTrailerUrl();
            String title = media.getTitle();
            String type = media.getType();
            String backdrop = media.getBackdropPath();

            // With the wifi check on, warn instead of playing when not on wifi
            if (activity.sharedPreferences.getBoolean("wifi_check", false) && MediaUtils.isMobileData(activity)) {
                DialogFactory.showWifiDialog(activity);
            } else {
                // wifi_check defaults to false, so when the preference was never saved this branch
                // runs on any connection.
                MediaUtils.playTrailer(activity, url, title, type, activity.settings, backdrop);
            }
        }
    }
}
