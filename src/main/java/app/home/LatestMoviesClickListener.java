/*
 * Click handler with two uses chosen by kind. Kind 0 opens the latest-movies list for an
 * AdController2 target. Any other kind forwards the click to the player's control button.
 */
package app.home;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.MediaUtils;

public final class LatestMoviesClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LatestMoviesClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdController2 fragment = (AdController2) target;
                MediaUtils.openMediaList(fragment.requireActivity(), "latestmovies", fragment.requireActivity().getString(R.string.latest_movies), fragment.mediaAdapter, fragment.mediaRepository);
                break;
            default:
                EasyPlexMainPlayer player = ((EasyPlexMainPlayer)target);
                // performClick runs controlButton's own listener, so this view acts as a second
                // trigger for it.
                player.binding.controlButton.performClick();
        }

    }
}
