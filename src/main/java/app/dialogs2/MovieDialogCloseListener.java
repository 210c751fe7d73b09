/*
 * Dismisses its dialog in every mode. Modes 3 and 4 first read AdController2.DEFAULT_FLAG into a
 * local; any mode above 4 or below 0 reads MovieDetailsActivity.REQUEST_CODE into a local before
 * the dismiss.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import app.home.AdController2;
import playback.PlaybackEventData;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

public final class MovieDialogCloseListener implements View.OnClickListener {
    public final int mode;

    public final Dialog dialog;

    public MovieDialogCloseListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // Modes 0, 1 and 2 do nothing but dismiss, so modes differ only in which constant they
        // read.
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                final PlaybackEventData.Config playbackFlag = AdController2.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 4:
                final PlaybackEventData.Config otherPlaybackFlag = AdController2.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            default:
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                dialog.dismiss();
        }
    }
}
