/*
 * Once a submitted Report comes back, closes the report dialog and shows a short confirmation
 * toast.
 */
package app.details.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import androidx.lifecycle.Observer;

public final class ReportObserver2 implements Observer {

    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public ReportObserver2(AnimeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object report) {
        Report reportData = (Report) report;
        int flag = AnimeDetailsActivity.DEFAULT_FLAG;
        AnimeDetailsActivity activity = this.activity;
        activity.getClass();
        // A null value is ignored, which leaves the dialog open and shows nothing.
        if (reportData != null) {
            this.dialog.dismiss();
            Toast.makeText(activity,
                    "Your report has been submitted successfully",
                    0).show();
        }
    }
}
