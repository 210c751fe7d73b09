/*
 * Holds a target object and a case number, and on click runs the handler for that number against
 * the target. The target is cast to the case's type only when a click arrives, so a wrong target
 * fails at click time, not at construction.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;


/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class StreamingOptionClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public StreamingOptionClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        // Any value of b other than 5 makes the click do nothing.
        switch (b) {
            case 5:
                // The options panel's second button: the audio and subtitle tracks.
                ((EasyPlexMainPlayer) c).onShowTracks();
                return;
        }
    }
}
