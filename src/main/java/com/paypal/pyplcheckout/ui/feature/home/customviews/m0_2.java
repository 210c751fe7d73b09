/*
 * Sends LiveData emissions either to a static ShippingView method or to the genre spinner of the
 * player screen, picked by the selector. The callback is typed as KeyEvent.Callback, which both
 * views and activities implement, and it is cast per case.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.GenreSelectionListener;

import java.util.List;

public final class m0_2 implements Observer<Object> {
    // Selects which of the handlers in onChanged runs.
    public final int b;
    /**
     * Must be a ShippingView for case 0 and an EasyPlexMainPlayer for any other selector.
     */
    public final KeyEvent.Callback c;

    public m0_2(KeyEvent.Callback callback, int i) {
        b = i;
        c = callback;
    }

    @Override
    public final void onChanged(Object o) {
        KeyEvent.Callback c = this.c;
        switch (b) {
            case 0:
                ShippingView.n((ShippingView) c, (Boolean) o);
                return;
            default:
                {
                    GenresByID genresByID = (GenresByID) o;
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                    List<Genre> list = genresByID.getGenres();
                    // An empty genre list leaves the spinner, its selection and its listener
                    // untouched. Otherwise the first genre is selected before the listener is
                    // attached.
                    if (!list.isEmpty()) {
                        player.binding.genresSpinner.setItem(list);
                        player.binding.genresSpinner.setSelection(0);
                        player.binding.genresSpinner.setOnItemSelectedListener(
                                new GenreSelectionListener(player));
                    }
                    return;
                }
        }
    }
}
