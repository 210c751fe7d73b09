package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.ui.media.EpisodeFragment.EpisodeActions;

/**
 * Only g and a do any work here. Every other callback is empty, so nothing else ever loads the
 * episode.
 */
public final class VungleRewardListener2 implements com.vungle.warren.h0_2 {
    public final EpisodeActions owner;
    public final LatestEpisodes episode;
    // A play error (a) can be followed by the ad's end (g); the episode loads once.
    private boolean loaded;

    public VungleRewardListener2(EpisodeActions owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }

    public final void a(VungleException e, String s) {
        if (loaded) {
            return;
        }
        loaded = true;
        this.owner.loadEpisode(this.episode);
    }

    public final void b(String s) {
    }

    public final void c(String s) {
    }

    public final void d(String s) {
    }

    public final void e(String s) {
    }

    public final void f(String s) {
    }

    public final void g(String s, boolean b, boolean b2) {
        LatestEpisodes latestEpisodes = this.episode;
        EpisodeActions mWatchEpisode = this.owner;
        // The episode is loaded first, and then another ad is requested. It uses the placement id
        // read from the fragment's settings at this moment, and that request's callbacks are
        // empty.
        if (!loaded) {
            loaded = true;
            mWatchEpisode.loadEpisode(latestEpisodes);
        }
        Vungle.loadAd(mWatchEpisode.fragment.config.getSettings().getVungleRewardPlacementId(), new com.vungle.warren.b0_2() {
            @Override
            public final void a(VungleException e, String s) {
            }

            @Override
            public final void c(String s) {
            }
        });
    }

    public final void h(String s) {
    }

    public final void i(String s) {
    }
}
