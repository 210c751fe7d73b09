/*
 * Sends LiveData emissions to one of four targets picked by the selector. They are a static
 * PayPalCryptoCurrencyConversionView method taking a Boolean, the networks spinner of a loading
 * fragment, the cast list of a movie details screen, or the episode adapter of another screen.
 * Each case casts the value and target to the types it expects.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.browse.DispatchingTapListener;
import app.browse.NetworkSpinnerListener;
import app.browse.NetworksLoadingFragment;
import showdata.ShowCredits;

public final class u_2 implements Observer<Object> {
    // Selects which of the handlers in onChanged runs.
    public final int b;
    /**
     * Must be a PayPalCryptoCurrencyConversionView, NetworksLoadingFragment, MovieDetailsActivity
     * or ValleVoActivity, matching the case.
     */
    public final Object c;

    public u_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object o) {
        switch (b) {
            case 0:
                PayPalCryptoCurrencyConversionView.e((PayPalCryptoCurrencyConversionView) this.c, (Boolean) o);
                return;
            case 1:
                {
                    GenresByID genresByID = (GenresByID) o;
                    NetworksLoadingFragment fragment = (NetworksLoadingFragment) this.c;
                    // The filter button listener is set on every emission, whether or not networks
                    // arrived.
                    fragment.binding.filterButton.setOnClickListener(new DispatchingTapListener(fragment, 0));
                    if (!genresByID.getNetworks().isEmpty()) {
                        fragment.binding.emptyLayout.setVisibility(8);
                        fragment.binding.networksSpinner.setItem(genresByID.getNetworks());
                        // The first network is selected before the selection listener is attached.
                        fragment.binding.networksSpinner.setSelection(0, true);
                        fragment.binding.networksSpinner.setOnItemSelectedListener(new NetworkSpinnerListener(fragment));
                    } else {
                        // An empty network list shows the empty layout and leaves the spinner's
                        // items and listener as they were.
                        fragment.binding.emptyLayout.setVisibility(0);
                    }
                    return;
                }
            case 2:
                {
                    ShowCredits showCredits = (ShowCredits) o;
                    MovieDetailsActivity activity = (MovieDetailsActivity) this.c;
                    activity.castAdapter.setCasts(showCredits.getCast());
                    // The adapter is attached again on each emission, after its cast list is
                    // replaced.
                    activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                    return;
                }
            default:
                {
                    ShowCredits showCredits = (ShowCredits) o;
                    ((ValleVoActivity) this.c).episodeAdapter.setCasts(showCredits.getCast());
                    return;
                }
        }
    }
}
