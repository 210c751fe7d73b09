/*
 * Plays a title's trailer from its details screen; for kind 0 it checks, in order, that a trailer
 * link exists and that the Wi-Fi-only preference allows the current connection, then hands off to
 * MediaUtils.playTrailer.
 */
package details;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

/** The Trailer button of a details screen, by kind. Kind 0: the anime details screen. */
public final class TrailerClickListener implements View.OnClickListener {
    public final Object target;
    public final Media media;
    public final int kind;

    public TrailerClickListener(Object target, Media media, int kind) {
        this.target = target;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                // Null and empty links both count as missing and only show a toast. Next, when the
                // "wifi_check" preference is on (it is off by default) and the device is on mobile
                // data, a Wi-Fi dialog is shown instead of playback.
                if (media.getTrailerUrl() == null || media.getTrailerUrl().isEmpty()) {
                    MediaUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.trailer_not_found));
                } else if (activity.preferences.getBoolean("wifi_check", false) && MediaUtils.isMobileData(activity)) {
                    DialogFactory.showWifiDialog(activity);
                } else {
                    MediaUtils.playTrailer(activity, media.getTrailerUrl(), media.getName(), media.getType(), activity.settingsProvider,
                            media.getBackdropPath());
                }
                return;
        }
    }
}
