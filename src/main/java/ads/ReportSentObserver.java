/*
 * Reacts to the report-result LiveData on the detail screen. When a non-null Report arrives, it
 * dismisses the report dialog and shows a "report sent" toast; a null value leaves the dialog
 * open.
 */
package ads;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.ui.listeners.MediaUtils;

public final class ReportSentObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;

    public ReportSentObserver(MovieDetailsActivity movieDetailsActivity, Dialog dialog) {
        this.activity = movieDetailsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        Report report = (Report) o;

        int i = MovieDetailsActivity.REQUEST_CODE;
        MovieDetailsActivity activity = this.activity;
        activity.getClass();
        if(report!=null){
            dialog.dismiss();
            MediaUtils.showToast(activity.getApplicationContext(),activity.getString(R.string.report_sent));

        }
    }
}
