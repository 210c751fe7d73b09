/*
 * Opens a media item behind a Vungle rewarded ad, choosing the loader on the owner ClickListener
 * from the action string. c plays the ad at the reward placement from the container's settings,
 * with a callback whose a and g open the media and whose i loads the same placement again. Both a
 * methods route through openMedia, which shares the opened flag with g, so the media opens at most
 * once per listener.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.ui.media.LoginFormContainer.ClickListener;

public final class VunglePlayListener2 implements com.vungle.warren.b0_2 {
    public final ClickListener owner;
    public final String action;
    public final Media media;

    public VunglePlayListener2(Media media, String action, ClickListener clickListener) {
        this.owner = clickListener;
        this.action = action;
        this.media = media;
    }

    /**
     * This a calls openMedia directly, so the media opens without any ad being played.
     */
    public final void a(VungleException e, String s) {
        openMedia();
    }

    // A play error (a) can be followed by the ad's end (g); the media opens once.
    private boolean opened;

    private void openMedia() {
        if (opened) {
            return;
        }
        // The flag is set before the switch, so an unknown action throws once and every later call
        // returns early without loading.
        opened = true;
        switch (action) {
            case "streaming":
                owner.loadStreaming(media);
                break;
            case "anime":
                owner.loadAnime(media);
                break;
            case "movie":
                owner.loadMovie(media);
                break;
            case "serie":
                owner.loadSerie(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + action);
        }
    }

    public final void c(String s) {
        // The placement id is read from the container's settings at call time, and the same id is
        // used again in i.
        Vungle.playAd(this.owner.container.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new com.vungle.warren.h0_2() {
            @Override
            public final void a(VungleException e, String placementId) {
                openMedia();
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
            public final void g(String placementId, boolean b, boolean b2) {
                // This repeats openMedia's check inline and sets the same outer field. Whichever
                // of a or g runs first opens the media and the other does nothing; for example, a
                // followed by g loads once.
                if (opened) {
                    return;
                }
                opened = true;
                VunglePlayListener2 listener = VunglePlayListener2.this;
                String str = listener.action;
                Media media = listener.media;
                ClickListener clickListener = listener.owner;
                // Same four actions as openMedia, so both switches must change together when one
                // is added.
                switch (str) {
                    case "streaming":
                        clickListener.loadStreaming(media);
                        break;
                    case "anime":
                        clickListener.loadAnime(media);
                        break;
                    case "movie":
                        clickListener.loadMovie(media);
                        break;
                    case "serie":
                        clickListener.loadSerie(media);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + listener.action);
                }
            }

            @Override
            public final void h(String placementId) {
            }

            @Override
            public final void i(String placementId) {
                // The callbacks of this new load are empty, so its success or failure neither
                // opens media nor plays an ad.
                Vungle.loadAd(VunglePlayListener2.this.owner.container.settings.getSettings().getVungleRewardPlacementId(), new com.vungle.warren.b0_2() {
                    @Override
                    public final void a(VungleException e, String id) {
                    }

                    @Override
                    public final void c(String id) {
                    }
                });
            }
        });
    }
}
