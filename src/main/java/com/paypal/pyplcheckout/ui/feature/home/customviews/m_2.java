/*
 * Sends LiveData emissions either to a static PayPalContinueButton method, with a token transfer
 * state, or to a genres browse fragment, picked by the selector. Both the target and the value are
 * cast to the types the chosen case needs.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;

import app.browse.DispatchingClickListener;
import app.browse.GenreSpinnerListener;
import app.browse.GenresBrowseFragment;

public final class m_2 implements Observer<Object> {
    // Selects which of the handlers in onChanged runs.
    public final int b;
    /**
     * Must be a PayPalContinueButton for case 0 and a GenresBrowseFragment for any other selector.
     */
    public final Object c;

    public m_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object o) {
        switch (b) {
            case 0:
                PayPalContinueButton.g((PayPalContinueButton) this.c, (AuthViewModel.TokenToCodeTransferState) o);
                return;
            default:
                {
                    GenresByID genresByID = (GenresByID) o;
                    GenresBrowseFragment fragment = (GenresBrowseFragment) this.c;
                    // The filter button listener is set on every emission, empty or not.
                    fragment.binding.filterButton.setOnClickListener(new DispatchingClickListener(fragment, 0));
                    // Non-empty genres hide the empty layout and fill the spinner. An empty list
                    // shows the empty layout and leaves the spinner's items and listener as they
                    // were. No first item is selected here.
                    if (!genresByID.getGenres().isEmpty()) {
                        fragment.binding.emptyLayout.setVisibility(8);
                        fragment.binding.genresSpinner.setItem(genresByID.getGenres());
                        fragment.binding.genresSpinner.setOnItemSelectedListener(new GenreSpinnerListener(fragment));
                    } else {
                        fragment.binding.emptyLayout.setVisibility(0);
                    }
                    return;
                }
        }
    }
}
