/*
 * Builds a fresh popup for each click, anchored on the clicked view, and inflates the episode menu
 * into it. Its play entry goes to a new EpisodeClickListener made from the stored holder, episode
 * and position, so it takes the same path as a tap on the card.
 */
package app.ui.media;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

/**
 * A latest-episode card's options button: the episode menu, whose play entry takes the card's play
 * checks. The row has no report or comments screen of its own, so those entries stay hidden.
 */
public final class DownloadTabsMenuListener implements View.OnClickListener {
    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final LatestEpisodes episode;
    public final int position;

    public DownloadTabsMenuListener(EpisodesAdapter.EpisodeViewHolder holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.episode_item_popup);
        popupMenu.getMenu().findItem(R.id.report_menu).setVisible(false);
        popupMenu.getMenu().findItem(R.id.episode_comments).setVisible(false);
        // Play is consumed with true after the click is replayed on the same view; every other
        // item returns false and is left unhandled here.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.play_menu) {
                // A new listener is made for each choice, so nothing carries over between menu
                // openings.
                new EpisodeClickListener(holder, episode, position).onClick(view);
                return true;
            }
            return false;
        });
        popupMenu.show();
    }
}
