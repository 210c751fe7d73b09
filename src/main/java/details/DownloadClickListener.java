/*
 * Handles a details screen's Download button by delegating to an episode row: for kind 0 it finds
 * the row at adapter position 0 and clicks that row's download control, so the row's own checks
 * all apply.
 */
package details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.details.listeners.AnimeDetailsPresenter;

/**
 * The Download button of a details screen, by kind. Kind 0, the anime details screen: the first
 * episode of the season shown goes through its row's download (the same gates).
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final Object target;
    public final Media media;
    public final int kind;

    public DownloadClickListener(Object target, Media media, int kind) {
        this.target = target;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                RecyclerView episodes = ((AnimeDetailsActivity) target).binding.episodesRecyclerView;
                // This is null when position 0 has no bound view holder, for example while the
                // list is empty or not yet laid out, and the tap is then dropped.
                RecyclerView.ViewHolder first = episodes.findViewHolderForAdapterPosition(0);
                if (first != null) {
                    ((AnimeDetailsPresenter.CastSessionHandler) first).binding.downloadEpisode.performClick();
                }
                return;
        }
    }
}
