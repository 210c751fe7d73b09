/*
 * Reacts to a season being picked in a spinner: it stores the position on the player, hides the
 * system UI, shows the season name, and rebuilds the horizontal episode list around a new
 * EpisodeAdapter holding that season's episodes. The adapter is saved as player.episodeAdapter
 * before being attached, so that field holds the adapter for the season last selected.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.EpisodeAdapter;
import seasons.Season;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

public final class EpisodeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final EasyPlexMainPlayer player;

    public final Media media;

    public EpisodeSelectionListener(EasyPlexMainPlayer activity, Media mediaInfo) {

        player = activity;
        this.media = mediaInfo;

    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, View view, final int position,
    long id) {

        EasyPlexMainPlayer player = this.player;
        // Shared player state: GenresObserver and GenresListObserver read selectedPosition to set
        // their spinner's selection.
        player.selectedPosition = position;
        MediaUtils.hideSystemUi(player, true, 5000);
        // Spinner items must be Season objects, or this cast throws ClassCastException.
        Season sourceInfo =
        (Season) adapterView.getItemAtPosition(position);

        String sourceId = String.valueOf(sourceInfo.getId());

        String sourceName = sourceInfo.getName();

        String mediaId = String.valueOf(media.getId());

        String sourceNumber = sourceInfo.getSeasonNumber();

        player.binding.selectedItemName.setText(sourceInfo.getName());

        player.binding.episodesRecyclerView.setHasFixedSize(true);
        player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(player, RecyclerView.HORIZONTAL, false));
        player.binding.episodesRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(player, 0)));
        player.binding.episodesRecyclerView.setItemViewCacheSize(20);

        player.episodeAdapter = new EpisodeAdapter(mediaId, sourceNumber, sourceId, sourceName, player.activePlayer, player.authManager, player.settingsManager, player.authManager, player.mediaRepository, player);

        // PREVENT_WHEN_EMPTY delays restoring scroll state until the adapter has items, which are
        // assigned just below.
        player.episodeAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        EpisodeAdapter episodeAdapter = player.episodeAdapter;
        // The episode list is set straight on the adapter's field, so notifyDataSetChanged is
        // needed for it to be drawn.
        episodeAdapter.episodes = (sourceInfo.getEpisodes());
        episodeAdapter.notifyDataSetChanged();
        player.binding.episodesRecyclerView.setAdapter(player.episodeAdapter);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

        MediaUtils.hideSystemUi(player, true, 5000);

    }

}
