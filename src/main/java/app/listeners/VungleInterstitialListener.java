/*
 * A Vungle h0_2 listener for a movie row in which only g acts: it starts the stored media through
 * MoviesAdapter.startPlayback, then loads an ad for the configured interstitial placement, passing
 * an inline callback that ignores the result. Every other method is empty, so errors and other
 * events are dropped.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleInterstitialListener implements com.vungle.warren.h0_2 {
    public final MoviesAdapter.MoviesViewHolder owner;
    public final Media media;

    public VungleInterstitialListener(MoviesAdapter.MoviesViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public final void g(String placementId, boolean hasBeenCached, boolean isPlc) {
        MoviesAdapter.startPlayback(owner.adapter,media);
        // owner.adapter.settings must be set, since the placement id is read again on every g
        // call.
        Vungle.loadAd(owner.adapter.settings.getSettings().getVungleInterstitialPlacementId(), new com.vungle.warren.b0_2() {
            @Override
            public void a(VungleException e, String placementReferenceId) {

            }

            @Override
            public void c(String placementReferenceId) {

            }
        });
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

    @Override
    public final void a(VungleException throwable, String placementId) {

    }
}
