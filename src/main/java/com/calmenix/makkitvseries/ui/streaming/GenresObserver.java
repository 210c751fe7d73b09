/*
 * LiveData observer that fills the streaming fragment's genre spinner once the genre list arrives,
 * or shows the no-results view when the list is empty.
 */
package com.calmenix.makkitvseries.ui.streaming;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;

public final class GenresObserver implements Observer
{
	public final StreamingFragment fragment;
	
	public GenresObserver(final StreamingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object o) {
		o = (GenresByID)o;
		final StreamingFragment fragment = this.fragment;
		fragment.getClass();
		// With genres, the first entry is selected before the selection listener is attached. With
		// none, the loader is hidden and the no-results view shown. In these calls 0 is VISIBLE
		// and 8 is GONE.
		if (!((GenresByID)o).getGenres().isEmpty()) {
			fragment.binding.recyclerView.setVisibility(0);
			fragment.binding.genresSpinner.setItem(((GenresByID)o).getGenres());
			fragment.binding.genresSpinner.setSelection(0);
			fragment.binding.genresSpinner.setOnItemSelectedListener(new StreamingGenreSelectionListener(fragment));
		}
		else {
			fragment.binding.noResultsView.setVisibility(0);
			fragment.binding.loader.setVisibility(8);
		}
	}
}
