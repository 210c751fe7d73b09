package audioui;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** The bottom sheet's audio row: the sheet closes and the track picker opens. */
public final class AudioClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer activity;

    public AudioClickListener(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sheet may not exist yet; the null check lets the picker open anyway.
        if (activity.bottomSheetDialog != null) {
            activity.bottomSheetDialog.dismiss();
        }
        activity.onShowTracks();
    }
}
