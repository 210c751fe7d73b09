package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.vungle.warren.error.VungleException;

/**
 * Only g and a act. The first of them to fire plays the episode; every other callback is ignored.
 */
public final class VunglePlayListener implements com.vungle.warren.h0_2 {
    public final EpisodeListPresenter.AdHost owner;
    public final String type;
    public final LatestEpisodes episode;
    public final int season;
    // A play error (a) can be followed by the ad's end (g); the episode plays once.
    private boolean played;

    public VunglePlayListener(EpisodeListPresenter.AdHost owner, String type, LatestEpisodes episode, int season) {
        this.owner = owner;
        this.type = type;
        this.episode = episode;
        this.season = season;
    }

    @Override
    public final void a(VungleException exception, String id) {
        g(id, false, false);
    }

    @Override
    public final void b(String id) {
    }

    @Override
    public final void c(String id) {
    }

    @Override
    public final void d(String id) {
    }

    @Override
    public final void e(String id) {
    }

    @Override
    public final void f(String id) {
    }

    @Override
    public final void g(String s, boolean z, boolean z2) {
        if (played) {
            return;
        }
        played = true;
        // The type must be non-null. "serie" plays with the stored season, and anything else plays
        // the episode alone.
        if (type.equals("serie")) {
            owner.playSerieEpisode(episode, season);
        } else {
            owner.playEpisode(episode);
        }
    }

    @Override
    public final void h(String id) {
    }

    @Override
    public final void i(String id) {
    }
}
