/*
 * Callback for a Vungle ad shown on the episode screen. Of its methods, only a and g act. a, which
 * receives an exception, goes on into g as if the ad ended uncompleted. g plays the episode
 * whatever completed or isCTAClicked say. The others are empty.
 */
package py;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.vungle.warren.error.VungleException;

/** Vungle rewarded ad on the latest-episode screen: the ad's end plays the episode. */
public final class VungleShowCallback implements com.vungle.warren.h0_2 {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    // A play error (a) can be followed by the ad's end (g); the episode plays once.
    private boolean played;

    public VungleShowCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void a(VungleException exception, String placementId) {
        // An error still leads to playback; the two false flags are never read by g.
        g(placementId, false, false);
    }

    @Override
    public void b(String placementId) {
    }

    @Override
    public void c(String creativeId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void g(String placementId, boolean completed, boolean isCTAClicked) {
        // The flag makes g act once per instance, so a later call through a or g does nothing;
        // each ad needs its own callback.
        if (played) {
            return;
        }
        played = true;
        activity.playEpisode(episode);
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }
}
