/*
 * Starts the series row's media through EpisodesAdapter.startPlayback when the ad's run ends,
 * whether it ended normally or with an error.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.error.VungleException;

/**
 * Vungle play listener of a series row in the player: when the ad ends the media plays.
 */
public final class VunglePlayAdListener implements com.vungle.warren.h0_2 {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final Media media;
    // A play error (a) can be followed by the ad's end (g); the media plays once.
    private boolean played;

    public VunglePlayAdListener(EpisodesAdapter.EpisodeViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final void g(String placementId, boolean completed, boolean clicked) {
        // Any end or error after the first returns here.
        if (played) {
            return;
        }
        played = true;
        EpisodesAdapter.startPlayback(owner.adapter, media);
    }

    @Override
    public final void a(VungleException exception, String placementId) {
        // An error takes the same path as the end, with completed and clicked false, so the played
        // flag guards both; e.g. a followed by g plays once.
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
    public final void h(String placementId) {
    }

    @Override
    public final void i(String placementId) {
    }
}
