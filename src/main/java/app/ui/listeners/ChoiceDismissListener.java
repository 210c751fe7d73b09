/*
 * Closes a dialog when a view is clicked. The mode chosen at construction only selects a switch
 * branch, and every branch ends by dismissing the same dialog, including the default taken for
 * modes other than 0 to 3.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.home.AdController2;

import playback.PlaybackEventData;

/** Multi-purpose dialog listener for simple dismissal. */
public final class ChoiceDismissListener implements View.OnClickListener {
    /**
     * The dialog is fixed at construction, so one instance serves one dialog; DialogFactory binds
     * it with mode 0 to the no-stream dialog's close button.
     */
    public final Dialog dialog;
    public final int mode;

    public ChoiceDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.dismiss();
            case 1 -> {
                int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
            }
            case 2 -> {
                PlaybackEventData.Config playbackEventFlag = AdController2.eventFlag;
                dialog.dismiss();
            }
            case 3 -> dialog.dismiss();
            default -> {
                int flags = SettingsActivity.FLAGS;
                dialog.dismiss();
            }
        }
    }
}
