/*
 * Observer for the result of submitting a report: a non-null report closes the report dialog and
 * shows a short success toast.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.report.Report;

public final class ReportSubmitObserver implements Observer
{
	public final StreamingetailsActivity activity;
	public final Dialog dialog;
	
	public ReportSubmitObserver(final StreamingetailsActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onChanged(final Object o) {
		final Report report = (Report)o;
		final int default_VALUE = StreamingetailsActivity.DEFAULT_VALUE;
		final StreamingetailsActivity activity = this.activity;
		activity.getClass();
		// A null value changes nothing: the dialog stays open and no toast appears. A toast
		// duration of 0 is LENGTH_SHORT.
		if (report != null) {
			this.dialog.dismiss();
			Toast.makeText(activity, "Your report has been submitted successfully", 0).show();
		}
	}
}
