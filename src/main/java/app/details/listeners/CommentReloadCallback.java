/*
 * Runs when the comment adapter reports a change. It asks the activity's view model to reload
 * details for the stored anime id, then registers a g_2 observer on the details LiveData, bound to
 * the activity's lifecycle.
 */
package app.details.listeners;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.g_2;

import comments.CommentAdapter;

/**
 * Reloads the anime details, and with them the comment list, and observes
 * the result.
 */
public final class CommentReloadCallback implements CommentAdapter.CommentCallback {
    public final AnimeDetailsActivity activity;
    public final String animeId;

    public CommentReloadCallback(AnimeDetailsActivity activity, String animeId) {
        this.activity = activity;
        this.animeId = animeId;
    }

    @Override
    public final void onCommentsChanged() {
        AnimeDetailsActivity detailsActivity = this.activity;
        // Integer.parseInt throws NumberFormatException when animeId is not a plain decimal
        // integer.
        detailsActivity.animeViewModel.loadAnimeDetails(Integer.parseInt(this.animeId));
        detailsActivity.animeViewModel.animeDetails.observe(detailsActivity, new g_2(this, 2));
    }
}
