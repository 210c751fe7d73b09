/*
 * Observer for the search results started by the genre selection listener. When results arrive it
 * fills the fragment's list, and otherwise it shows the no-results view with the query in its
 * message.
 */
package com.calmenix.makkitvseries.ui.streaming;

import androidx.lifecycle.Observer;

import playback.PlaybackEventData;

public final class SearchResultsObserver implements Observer
{
	public final StreamingGenreSelectionListener parent;
	public final String query;
	
	public SearchResultsObserver(final StreamingGenreSelectionListener parent, final String query) {
		this.parent = parent;
		this.query = query;
	}
	
	@Override
	public final void onChanged(final Object o) {
		final PlaybackEventData playbackEventData = (PlaybackEventData)o;
		final StreamingFragment fragment = this.parent.fragment;
		// Null means there are no results. For a query of "drama" the text reads "No Results found
		// for drama", and the image and view are shown with it. Non-null results set the adapter
		// and hide all three.
		if (playbackEventData != null) {
			fragment.adapter.submitList(playbackEventData);
			fragment.binding.recyclerView.setAdapter(fragment.adapter);
			fragment.binding.noResultsImage.setVisibility(8);
			fragment.binding.noResultsView.setVisibility(8);
			fragment.binding.noResultsText.setVisibility(8);
			fragment.binding.noResultsView.setVisibility(8);
			fragment.binding.noResultsText.setVisibility(8);
		}
		else {
			fragment.binding.noResultsView.setVisibility(0);
			fragment.binding.noResultsText.setVisibility(0);
			fragment.binding.noResultsText.setText("No Results found for " + this.query);
			fragment.binding.noResultsImage.setVisibility(0);
		}
	}
}
