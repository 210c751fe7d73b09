/*
 * Deferred task: kind 7 plays the single Subtitle in d through the player of the
 * MediaSubtitleObserver in c, by its name and type.
 */
package com.applovin.impl.mediation;

import app.player.MediaSubtitleObserver;
import subtitles.Subtitle;

/** Runnable with one handler picked by b; c and d must be the types the chosen case casts them to. */
public final class t_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public t_2(int i, Object o, Object p) {
        b = i;
        c = o;
        d = p;
    }

    @Override
    public final void run() {
        switch (b) {
            case 7:
                // The picked zipped subtitle, unpacked by now, plays with the movie.
                ((MediaSubtitleObserver) c).player.playDownloadedSubtitle(((Subtitle) d).getName(), ((Subtitle) d).getType());
                return;
        }
    }
}
