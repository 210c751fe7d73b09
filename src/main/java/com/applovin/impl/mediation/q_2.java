/*
 * Deferred task: kind 5 takes the first Subtitle from the list in d and plays it through the
 * player of the MediaSubtitleObserver in c. It passes the subtitle's own name and type.
 */
package com.applovin.impl.mediation;

import java.util.List;

import app.player.MediaSubtitleObserver;
import subtitles.Subtitle;

/** Runnable with one handler picked by b; c and d must be the types the chosen case casts them to. */
public final class q_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public q_2(int i, Object o, Object p) {
        b = i;
        c = o;
        d = p;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (b) {
            case 5:
                // The first zipped subtitle, unpacked by now, plays with the movie.
                Subtitle first = ((List<Subtitle>) d).get(0);
                ((MediaSubtitleObserver) c).player.playDownloadedSubtitle(first.getName(), first.getType());
                return;
        }
    }
}
