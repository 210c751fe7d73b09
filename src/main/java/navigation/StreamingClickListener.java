/*
 * Routes a click to the handler that b picks at construction; only b of 1 has a handler, and any
 * other value makes the click do nothing.
 */
package navigation;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class StreamingClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public StreamingClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            // Sets the panel's visibility directly through the player's binding; a c that is not
            // an EasyPlexMainPlayer fails only when clicked.
            case 1:
                // The live TV panel's own button closes it.
                ((EasyPlexMainPlayer) c).binding.streamingLayout.setVisibility(View.GONE);
                return;
        }
    }
}
