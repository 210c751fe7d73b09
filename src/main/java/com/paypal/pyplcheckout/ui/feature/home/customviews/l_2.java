/*
 * Passes LiveData emissions to a continue button, a browse pane or a movie details screen, picked
 * by the selector given at construction. Both the stored target and the emitted value are cast to
 * the types the chosen case expects. Only the movie details case has logic of its own: it decides
 * whether the signed-in user sees a resume progress bar, the remaining time and the resume layout.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;

import browse.CommonPaneView;
import app.bundles.MediaHelpers;
import playback.PlaybackEventData;
import app.ui.listeners.MediaUtils;

public final class l_2 implements Observer<Object> {
    // Selects which of the handlers in onChanged runs.
    public final int b;
    /**
     * Receives each emission. It is cast per case to PayPalContinueButton, CommonPaneView or
     * MovieDetailsActivity.
     */
    public final Object c;

    public l_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object o) {
        Object target = c;
        switch (b) {
            case 0:
                PayPalContinueButton.c((PayPalContinueButton) target, (UserAgreementTextState) o);
                return;
            case 1:
                {
                    PlaybackEventData data = (PlaybackEventData) o;
                    ((CommonPaneView) target).fragment.mediaAdapter.setItems(data);
                    return;
                }
            default:
                {
                    Resume resume = (Resume) o;
                    MovieDetailsActivity activity = (MovieDetailsActivity) target;
                    // A null Resume resets the progress to 0 and hides both the progress bar and
                    // the resume indicator.
                    if (resume != null) {
                        // The bar is filled only when all four hold: a saved position exists, the
                        // session has an id, that id equals the resume's user id, and the resume's
                        // device id equals this device's.
                        if (resume.getPosition() != null && activity.authManager.getSession().getId() != null
                                && activity.authManager.getSession().getId().intValue() == resume.getUserId()
                                && resume.getDeviceId().equals(MediaUtils.getDeviceId(activity))) {
                            activity.binding.resumeIndicator.setVisibility(8);
                            // This is the percent watched. For example, position 300 and duration
                            // 1200 give 300 * 100.0 / 1200 = 25.0, which becomes progress 25.
                            // Multiplying by 100.0 keeps the product a double, so a large position
                            // cannot overflow int.
                            double d = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                            activity.binding.mediaTitle.setText(activity.media.getTitle());
                            activity.binding.timeRemaining.setText(MediaUtils.formatDuration(
                                    MediaHelpers.remainingTime(resume, resume.getDuration().intValue()), true));
                            activity.binding.resumeProgressBar.setProgress((int) d);
                        } else {
                            activity.binding.resumeProgressBar.setProgress(0);
                            activity.binding.resumeProgressBar.setVisibility(8);
                            activity.binding.resumeIndicator.setVisibility(8);
                        }
                    } else {
                        activity.binding.resumeProgressBar.setProgress(0);
                        activity.binding.resumeProgressBar.setVisibility(8);
                        activity.binding.resumeIndicator.setVisibility(8);
                    }
                    // This second check sets the final visibility and does not test the device. A
                    // matching user on another device therefore sees a visible bar at progress 0.
                    if (resume != null && resume.getPosition() != null
                            && activity.authManager.getSession().getId() != null
                            && activity.authManager.getSession().getId().intValue() == resume.getUserId()) {
                        // This overrides the GONE set on resumeProgressBar in the branches above.
                        activity.binding.resumeProgressBar.setVisibility(0);
                        activity.binding.timeRemaining.setVisibility(0);
                        activity.binding.resumeLayout.setVisibility(0);
                    } else {
                        activity.binding.resumeProgressBar.setVisibility(8);
                        activity.binding.timeRemaining.setVisibility(8);
                        activity.binding.resumeLayout.setVisibility(8);
                    }
                    return;
                }
        }
    }
}
