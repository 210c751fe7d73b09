/*
 * Delivers fetched credits to a screen chosen by kind; for kind 0 the cast list goes to the anime
 * details adapter.
 */
package details;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import showdata.ShowCredits;

/** The cast of a title fetched from the credits service, by kind. Kind 0: the anime details screen. */
public final class CastObserver implements Observer<ShowCredits> {
    public final Object target;
    public final int kind;

    public CastObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(ShowCredits credits) {
        // Kinds other than 0 are ignored; for kind 0, target must be an AnimeDetailsActivity or
        // the cast throws.
        switch (kind) {
            case 0:
                ((AnimeDetailsActivity) target).adapter.setCasts(credits.getCast());
                return;
        }
    }
}
