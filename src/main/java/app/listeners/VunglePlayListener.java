/*
 * Vungle callback for a movie row that hands the stored Media to
 * MovieListAdapter.MovieViewHolder.playMovie.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.error.VungleException;

/**
 * Playback of media starts from g, or from a when the ad fails, once. Every other callback is
 * empty.
 */
public final class VunglePlayListener implements com.vungle.warren.h0_2 {
    public final MovieListAdapter.MovieViewHolder callback;
    public final Media media;
    /**
     * Set by the first call that reaches g. Later calls to a or g return early, so playMovie runs
     * at most once per listener.
     */
    private boolean played;

    public VunglePlayListener(MovieListAdapter.MovieViewHolder movieViewHolder, Media media2) {
        this.callback = movieViewHolder;
        this.media = media2;
    }

    @Override
    public final void a(VungleException vungleException, String str) {
        // Routes the exception case to g with both flags false, so it shares g's once-only guard.
        g(str, false, false);
    }

    @Override
    public final void b(String str) {
    }

    @Override
    public final void c(String str) {
    }

    @Override
    public final void d(String str) {
    }

    @Override
    public final void e(String str) {
    }

    @Override
    public final void f(String str) {
    }

    @Override
    public final void g(String str, boolean z, boolean z2) {
        if (played) {
            return;
        }
        played = true;
        MovieListAdapter.MovieViewHolder.playMovie(this.callback, this.media);
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }
}
