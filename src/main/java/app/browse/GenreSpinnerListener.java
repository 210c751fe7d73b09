/*
 * Reacts to a genre picked in the genres fragment's spinner. It swaps the selector prompt for the
 * content layout, shows the genre name, and stores the genre id as a string in the view model's
 * genreId. genreId is switch-mapped through GenresFilterFactory with type "movie", and the result
 * is observed with j0_2.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;

import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.j0_2;

import app.callbacks.GenresFilterFactory;

public final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresBrowseFragment owner;
    private LifecycleOwner observedOwner;

    public GenreSpinnerListener(GenresBrowseFragment genresBrowseFragment) {
        this.owner = genresBrowseFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        GenresBrowseFragment owner = this.owner;
        owner.binding.selectorPrompt.setVisibility(8);
        owner.binding.contentLayout.setVisibility(0);
        // The spinner's items must be Genre objects. The id is stored as text, so genre 7 becomes
        // "7".
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        int genreId = genre.getId();
        String name = genre.getName();
        owner.binding.selectedName.setText(name);
        owner.viewModel.genreId.setValue(String.valueOf(genreId));
        GenresViewModel viewModel = owner.viewModel;
        // Observed with the view lifecycle owner, so delivery stops when the fragment's view is
        // destroyed.
        // The observer follows genreId, so it is added once per view lifecycle.
        if (observedOwner != owner.getViewLifecycleOwner()) {
            // Remembering the owner means later selections in the same view only set genreId, and
            // switchMap then re-runs the factory for the new value.
            observedOwner = owner.getViewLifecycleOwner();
            Transformations.switchMap(viewModel.genreId, new GenresFilterFactory(viewModel, "movie"))
                    .observe(observedOwner, new j0_2(this, 1));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
