/*
 * Deferred task: for kind 2 it plays the first item of a subtitle list through the player of an
 * SrtSubtitleSubscriber. Any other kind does nothing.
 */
package com.amazon.aps.shared.util;

import java.util.List;

import app.player.SrtSubtitleSubscriber;
import subtitles.SubtitleItem;

/** Runnable with one handler picked by b; c and d must be the types the chosen case casts them to. */
public final class c_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public c_2(int i, Object o, Object p) {
        b = i;
        c = o;
        d = p;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (b) {
            case 2:
                // The searched srt archive in the default language, unpacked by now, plays with the episode.
                ((SrtSubtitleSubscriber) c).player.playDownloadedSubtitle(((List<SubtitleItem>) d).get(0).getName(), "srt");
                return;
        }
    }
}
