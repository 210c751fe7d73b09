/*
 * Vungle callback for an episode row that hands the stored episode, row position and context to
 * the holder's playEpisode. UnityAdLoadListener ends in the same call.
 */
package app.listeners;

import android.content.Context;

import episodes.Episode;

import com.vungle.warren.error.VungleException;

/**
 * The episode is played from g, or from a when the ad fails, once. All other callbacks are empty.
 */
public final class VungleRewardListener implements com.vungle.warren.h0_2 {
    public final EpisodeAdapter2.EpisodeViewHolder handler;
    public final Episode episode;
    /**
     * Row position passed back to playEpisode.
     */
    public final int value;
    public final Context context;
    /**
     * Guard set on the first pass through g. A repeat call from a or g does nothing, so
     * playEpisode runs at most once per listener.
     */
    private boolean played;

    public VungleRewardListener(int i, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder, Context context2, Episode episode2) {
        this.handler = episodeViewHolder;
        this.episode = episode2;
        this.value = i;
        this.context = context2;
    }

    @Override
    public final void a(VungleException vungleException, String str) {
        // The exception case reuses g with both flags false instead of playing on its own.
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
        this.handler.playEpisode(this.episode, this.value, this.context);
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }
}
