/*
 * Switches the details screen to the season picked in a spinner. On each pick it detaches the
 * previous episode source, writes the new season id into the view model and builds a fresh
 * AnimeDetailsPresenter for that season. It then derives a new episode LiveData from the id with
 * switchMap and observes it. Last, it installs the presenter as the episode list adapter and marks
 * the screen ready. The episodesSource field carries the old source from one pick to the next.
 */
package app.details.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.IndexedObserver;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;

import app.callbacks.SearchPagerFactory;
import seasons.Season;

public final class ServerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AnimeDetailsActivity activity;
    public final Media media;

    /**
     * Null until the first pick; after that, the LiveData observed for the current season.
     */
    private androidx.lifecycle.LiveData<?> episodesSource;

    public ServerItemSelectedListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Season items; the id becomes a string, e.g. id 7 gives "7".
        Season selectedItem = (Season) parent.getItemAtPosition(position);
        int index = selectedItem.getId();
        String itemId = String.valueOf(index);
        // The season number goes to the presenter alongside the id and name.
        String streamLink = selectedItem.getSeasonNumber();
        String name = selectedItem.getName();
        AnimeDetailsActivity detailActivity = activity;
        // The previous list is detached before the new id is set, so it does not load once more.
        if (episodesSource != null) {
            episodesSource.removeObservers(detailActivity);
        }
        // The id is set before the new source exists, so once observed, the switchMap below first
        // runs with this id.
        detailActivity.animeViewModel.selectedItemId.setValue(itemId);
        Media media = this.media;
        // Each pick builds a new presenter that replaces historyHelper; it becomes the episode
        // adapter further down.
        detailActivity.historyHelper = new AnimeDetailsPresenter(media.getId(), name, itemId, streamLink,
                detailActivity.preferences, detailActivity.vpnChecker, detailActivity.settingsProvider,
                detailActivity.repository, media.getName(), media.getPremium(), detailActivity.networkState,
                detailActivity, media.getPosterPath(), media, detailActivity.mediaKey, media.getImdbExternalId(), detailActivity.downloadHelper);
        AnimeViewModel viewModel = detailActivity.animeViewModel;
        androidx.lifecycle.LiveData source =
                androidx.lifecycle.Transformations.switchMap(viewModel.selectedItemId, new SearchPagerFactory(viewModel, 0));
        episodesSource = source;
        // The activity is the lifecycle owner, so observation stops with the activity;
        // IndexedObserver receives this listener and 4.
        source.observe(detailActivity, new IndexedObserver(this, 4));
        detailActivity.binding.episodesRecyclerView.setAdapter(detailActivity.historyHelper);
        detailActivity.uiReady = true;
        detailActivity.showWhenReady();
    }

    /**
     * A cleared selection leaves the current season, presenter and source untouched.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
