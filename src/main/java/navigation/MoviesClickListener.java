/*
 * Routes a click to the handler that b picks at construction; only b of 3 has a handler, and any
 * other value makes the click do nothing.
 */
package navigation;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class MoviesClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public MoviesClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            // The cast runs on every click, so a c of the wrong type fails only when clicked, not
            // at construction.
            case 3:
                // The related-movies panel's own button closes it.
                ((EasyPlexMainPlayer) c).hideMoviesLayout();
                return;
        }
    }
}
