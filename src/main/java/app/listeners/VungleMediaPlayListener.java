package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.error.VungleException;

/**
 * Every callback except g and a is empty; a (the ad error) goes through g, once. g plays the
 * bound media through the holder's adapter and
 * ignores its string and flag arguments.
 */
public final class VungleMediaPlayListener implements com.vungle.warren.h0_2 {
    public final LiveTvAdapter.LiveTvViewHolder owner;
    public final Media media;
    private boolean played;

    public VungleMediaPlayListener(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media) {
        this.owner = liveTvViewHolder;
        this.media = media;
    }

    @Override
    public void a(VungleException vungleException, String s) {
        g(s, false, false);
    }

    @Override
    public void b(String s) {
    }

    @Override
    public void c(String s) {
    }

    @Override
    public void d(String s) {
    }

    @Override
    public void e(String s) {
    }

    @Override
    public void f(String s) {
    }

    @Override
    public void g(String s, boolean b, boolean b1) {
        if (played) {
            return;
        }
        played = true;
        LiveTvAdapter.playMedia(owner.adapter, media);
    }

    @Override
    public void h(String s) {
    }

    @Override
    public void i(String s) {
    }

}
