/*
 * Click handler with two uses chosen by kind. Kind 0 opens the recommended list for an
 * AdController2 target. Any other kind forwards the click to a MovieDetailsActivity's action
 * button.
 */
package app.home;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.ui.listeners.MediaUtils;

public final class RecommendedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RecommendedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdController2 fragment = (AdController2) target;
                MediaUtils.openMediaList(fragment.requireActivity(), "recommended", fragment.requireActivity().getString(R.string.recommended_for_you), fragment.mediaAdapter, fragment.mediaRepository);
                break;
            default:
                MovieDetailsActivity activity = ((MovieDetailsActivity)target);
                // performClick runs whatever listener actionButton already has, so both views
                // trigger the same action.
                activity.binding.actionButton.performClick();
        }

    }
}
