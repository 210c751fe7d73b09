/*
 * Observer for paged search results owned by a SerieGenreSelectListener. Non-null results go to
 * the results fragment's adapter. The no-results layout is shown with the query when the list is
 * empty and hidden otherwise. Null updates are ignored.
 */
package app.browse;

import androidx.lifecycle.Observer;

import paging.ListDiffer;
import playback.PlaybackEventData;

import java.util.AbstractCollection;

public final class SearchResultObserver implements Observer {

    public final SerieGenreSelectListener owner;

    public final String query;

    public SearchResultObserver(SerieGenreSelectListener tvSeriesBrowseFragment, String str) {
        this.owner = tvSeriesBrowseFragment;
        this.query = str;
    }

    @Override
    public final void onChanged(Object object) {
        PlaybackEventData results = (PlaybackEventData) object;
        if (results != null) {
            SearchResultsFragment fragment = owner.fragment;
            fragment.adapter.submitList(results);
            ListDiffer differ = fragment.adapter.differ;
            // Prefer the snapshot, fall back to the current list
            AbstractCollection current = differ.snapshot;
            if (current == null) {
                current = differ.currentList;
            }
            // Emptiness is tested on the incoming results, not on the differ's list.
            if (results.isEmpty()) {
                fragment.binding.noResultsLayout.setVisibility(0);
                // For the query "abc" the text reads "No Results found for abc".
                fragment.binding.noResultsText.setText("No Results found for " + query);
            } else {
                fragment.binding.noResultsLayout.setVisibility(8);
            }
        }
    }
}
