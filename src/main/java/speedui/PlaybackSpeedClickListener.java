/*
 * Closes the activity's bottom sheet, if there is one, then opens the playback-speed picker.
 */
package speedui;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** The bottom sheet's speed row: the sheet closes and the speed picker opens. */
public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer activity;

    public PlaybackSpeedClickListener(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sheet may not exist yet; the picker opens either way.
        if (activity.bottomSheetDialog != null) {
            activity.bottomSheetDialog.dismiss();
        }
        activity.onShowPlaybackSpeed();
    }
}
