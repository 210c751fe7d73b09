/*
 * Plays an episode on the episode view holder when a Vungle ad ends or reports an error. The
 * played flag limits a single instance to one play. After the end callback, it requests a new ad
 * for the reward placement named in the adapter's settings.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Only g and a have a body; every other callback is ignored, so other events open nothing.
 */
public final class VungleRewardListener implements com.vungle.warren.h0_2 {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final LatestEpisodes episode;
    public final int position;
    // A play error (a) can be followed by the ad's end (g); the episode plays once.
    private boolean played;

    public VungleRewardListener(EpisodesAdapter.EpisodeViewHolder owner, LatestEpisodes episode, int position) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void a(VungleException vungleException, String str) {
        // Returns early when g has already played the episode.
        if (played) {
            return;
        }
        played = true;
        this.owner.playEpisode(this.episode, this.position);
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
    public final void g(String str, boolean completed, boolean clicked) {
        LatestEpisodes episode = this.episode;
        int i = this.position;
        EpisodesAdapter.EpisodeViewHolder owner = this.owner;
        // completed and clicked are not read, so an ad closed early plays the episode as well.
        if (!played) {
            played = true;
            owner.playEpisode(episode, i);
        }
        // The reload runs on every call of g, even when played was already set, and its listener
        // has empty bodies for both callbacks.
        Vungle.loadAd(owner.adapter.settings.getSettings().getVungleRewardPlacementId(), new com.vungle.warren.b0_2() {
            @Override
            public final void a(VungleException vungleException, String str) {
            }

            @Override
            public final void c(String str) {
            }
        });
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }
}
