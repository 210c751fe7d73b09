/*
 * Shows a certification's message in a long snackbar when its view is tapped.
 */
package details;

import android.app.Activity;
import android.view.View;

import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.google.android.material.snackbar.Snackbar;

/** Tells what a title's certification means. */
public final class CertificationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Certification certification;

    public CertificationClickListener(Activity activity, Certification certification) {
        this.activity = activity;
        this.certification = certification;
    }

    @Override
    public void onClick(View view) {
        // The snackbar is anchored to the activity's content root, so it appears on that screen
        // whichever view was clicked.
        Snackbar.make(activity.findViewById(android.R.id.content), certification.getMessage(), Snackbar.LENGTH_LONG).show();
    }
}
