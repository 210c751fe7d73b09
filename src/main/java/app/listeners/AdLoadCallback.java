/*
 * Replays an episode-row click after an ad finishes. The view holder, episode, position and
 * context captured at construction are handed to onItemClick, and a guard flag keeps this to one
 * call.
 */
package app.listeners;

import android.content.Context;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

import episodes.Episode;

/**
 * Opens the episode when callback g fires, or when a reports a VungleException, once. Every other
 * callback is empty.
 */
public final class AdLoadCallback implements h0_2 {

    public final EpisodeAdapter.ViewHolder callback;
    public final Episode media;
    public final int index;
    public final Context context;
    /**
     * This flag is set on the first call to g and never reset, so later completion or error
     * callbacks do nothing and each instance opens its episode once.
     */
    private boolean opened;

    public AdLoadCallback(int index, EpisodeAdapter.ViewHolder callback, Context context, Episode media) {
        this.callback = callback;
        this.media = media;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void a(VungleException exception, String placementId) {
        // An ad error is routed into the completion path, so a failed ad still lets the user reach
        // the episode.
        g(placementId, false, false);
    }

    @Override
    public final void b(String placementId) {
    }

    @Override
    public final void c(String placementId) {
    }

    @Override
    public final void d(String placementId) {
    }

    @Override
    public final void e(String placementId) {
    }

    @Override
    public final void f(String placementId) {
    }

    @Override
    public final void g(String placementId, boolean completed, boolean clicked) {
        if (opened) {
            return;
        }
        opened = true;
        this.callback.onItemClick(this.media, this.index, this.context);
    }

    @Override
    public final void h(String placementId) {
    }

    @Override
    public final void i(String placementId) {
    }
}
