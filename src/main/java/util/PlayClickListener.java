/*
 * Handles the Play button of a details screen, choosing the behaviour by the kind number given at
 * construction. For kind 1 the target must be an AnimeDetailsActivity. The click is passed on to
 * the mini play button of the first row in its episode list, so playback goes through that row's
 * own click handling. Any other kind does nothing.
 */
package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.details.listeners.AnimeDetailsPresenter;

/**
 * The Play button of a details screen, by kind. Kind 1, the anime details screen: the first
 * episode of the season shown plays through its row's gates.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object media;

    public PlayClickListener(int kind, Object target, Object media) {
        this.kind = kind;
        this.target = target;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                RecyclerView episodes = ((AnimeDetailsActivity) target).binding.episodesRecyclerView;
                // This returns null while row 0 is not laid out, for example before the list's
                // first layout. The click is then dropped.
                RecyclerView.ViewHolder first = episodes.findViewHolderForAdapterPosition(0);
                if (first != null) {
                    ((AnimeDetailsPresenter.CastSessionHandler) first).binding.miniPlay.performClick();
                }
                return;
        }
    }
}
