/*
 * Deferred task: kind 9 hands the name and URL of the Subtitle in d to the
 * EpisodeSubtitleObserver's player through playWithSubtitle.
 */
package com.applovin.impl;

import app.player.EpisodeSubtitleObserver;
import subtitles.Subtitle;

/** Runnable with one handler picked by b; c and d must be the types the chosen case casts them to. */
public final class ow_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public ow_2(int i, Object o, Object p) {
        b = i;
        c = o;
        d = p;
    }

    @Override
    public final void run() {
        switch (b) {
            case 9:
                // The picked subtitle plays with the episode from its address.
                ((EpisodeSubtitleObserver) c).player.playWithSubtitle(((Subtitle) d).getName(), ((Subtitle) d).getUrl());
                return;
        }
    }
}
