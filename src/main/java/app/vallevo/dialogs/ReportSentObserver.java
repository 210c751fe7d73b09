/*
 * Observer for a report submission: when a non-null Report arrives it closes the report dialog and
 * shows the report_sent string as a toast using the application context.
 */
package app.vallevo.dialogs;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.ui.listeners.MediaUtils;

public final class ReportSentObserver implements Observer {

    public final ValleVoActivity activity;
    public final Dialog dialog;

    public ReportSentObserver(ValleVoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Report report = (Report)obj;
        ValleVoActivity activity = this.activity;
        // A null value is ignored and the dialog stays open.
        if (report != null) {
            // dismiss() closes the dialog entirely, unlike the hide() used by the player-sheet
            // listeners.
            this.dialog.dismiss();
            MediaUtils.showToast(
                    activity.getApplicationContext(),
                    activity.getString(R.string.report_sent)
            );
        }
    }
}
