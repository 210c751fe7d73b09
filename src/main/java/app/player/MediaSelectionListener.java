/*
 * Handles a season choice in the spinner filled by MediaObserver: it stores the position on the
 * player, hides the system UI, shows the season name, and rebuilds the horizontal episode list
 * around a new EpisodeAdapter2 saved as player.episodeAdapter2. Episodes go into the adapter only
 * when the Media's season list is non-empty.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.EpisodeAdapter2;
import seasons.Season;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

public final class MediaSelectionListener implements AdapterView.OnItemSelectedListener {

    public final MediaObserver owner;

    public final Media media;

    public MediaSelectionListener(MediaObserver mediaObserver, Media mediaInfo) {

        this.owner = mediaObserver;
        this.media = mediaInfo;

    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {

        final EasyPlexMainPlayer player = owner.player;
        player.selectedPosition = position;
        MediaUtils.hideSystemUi(player, true, 5000);
        // Items are the Season objects MediaObserver took from Media.getSeasons().
        Season sourceInfo = (Season) parent.getItemAtPosition(position);
        String sourceId = String.valueOf(sourceInfo.getId());
        String sourceName = sourceInfo.getName();
        String mediaId = String.valueOf(media.getId());
        String sourceNumber = sourceInfo.getSeasonNumber();
        player.binding.selectedItemName.setText(sourceInfo.getName());
        player.binding.episodesRecyclerView.setHasFixedSize(true);
        player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, RecyclerView.HORIZONTAL, false));
        // Compared with EpisodeSelectionListener, the decoration gets 3 instead of 1 as its first
        // argument and 8 views are cached instead of 20.
        player.binding.episodesRecyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(player, 0)));
        player.binding.episodesRecyclerView.setItemViewCacheSize(8);
        player.episodeAdapter2 = new EpisodeAdapter2(mediaId, sourceNumber, sourceId, sourceName, player.activePlayer, player.settingsManager, player.settingsManager, player.authManager, player.mediaRepository, player);
        // The check covers the whole Media's seasons, not the chosen Season's episodes, which may
        // still be null or empty.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
            player.episodeAdapter2.episodes = (sourceInfo.getEpisodes());
            player.episodeAdapter2.notifyDataSetChanged();
        }
        player.binding.episodesRecyclerView.setAdapter(player.episodeAdapter2);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

}
