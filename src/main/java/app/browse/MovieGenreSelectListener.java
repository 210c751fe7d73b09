/*
 * Handles a genre pick on the series tab. It swaps the prompt for the content area, shows the
 * genre's name and stores the genre's id in the view model. A switchMap turns each id into that
 * genre's series through GenresFilterFactory with the type serie, and SearchChangeObserver kind 4
 * receives the results.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;

import app.callbacks.GenresFilterFactory;

import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.search.SearchChangeObserver;

/**
 * The genre picker of the series tab: the chosen genre's series, page after page.
 */
public final class MovieGenreSelectListener implements AdapterView.OnItemSelectedListener {
    public final GenresListFragment fragment;
    private LifecycleOwner observedOwner;

    public MovieGenreSelectListener(GenresListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        fragment.binding.selectorPrompt.setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        fragment.binding.selectedName.setText(genre.getName());
        // The id is stored as text. The switchMap reacts to every new value, so picking another
        // genre reloads the list without adding an observer.
        fragment.viewModel.genreId.setValue(String.valueOf(genre.getId()));
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // One observer is added per view lifecycle: later picks reuse it, and a recreated view
        // brings a new owner and a new observer. Setting the id before observing works because a
        // newly active observer receives the current value.
        if (owner != observedOwner) {
            observedOwner = owner;
            Transformations.switchMap(fragment.viewModel.genreId, new GenresFilterFactory(fragment.viewModel, "serie"))
                    .observe(owner, new SearchChangeObserver(this, 4));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
