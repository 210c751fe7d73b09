/*
 * Continues an episode row's action after an ad, either opening the episode or starting its
 * download according to showAd. Every call to g requests a new ad load for the reward placement
 * and then continues, while a continues without requesting a load. The played flag lets only the
 * first of them to run continue the action.
 */
package app.vallevo.dialogs;

import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import episodes.Episode;

/**
 * Vungle play listener for one episode. Only g and a act; every other callback is empty.
 */
public final class VungleAdListener implements com.vungle.warren.h0_2 {

    public final AdController2.AdResultHandler holder;
    public final boolean showAd;
    public final Episode item;
    public final int position;
    // A play error (a) can be followed by the ad's end (g); the episode continues once.
    private boolean played;

    public VungleAdListener(AdController2.AdResultHandler holder, boolean showAd, Episode item, int position) {
        this.holder = holder;
        this.showAd = showAd;
        this.item = item;
        this.position = position;
    }

    @Override
    public void g(String s, boolean completed, boolean clicked) {

        // The load is requested before the played check, so a repeated call still asks for a new
        // ad.
        Vungle.loadAd(this.holder.adapter.settings.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
        if (played) {
            return;
        }
        // The flag is set before continuing, so a later call to a or g cannot open or download the
        // episode a second time.
        played = true;

        if (showAd) {
            this.holder.openEpisode(item, position);
        } else {
            AdController2.startDownload(this.holder.adapter, item);
        }
    }

    @Override
    public void e(String s) {

    }

    @Override
    public void c(String s) {

    }

    @Override
    public void i(String s) {

    }

    @Override
    public void d(String s) {

    }

    @Override
    public void a(VungleException e, String s) {
        // This continues only if g has not already done so, and unlike g it requests no new ad.
        if (!played) {
            played = true;
            if (showAd) {
                this.holder.openEpisode(item, position);
            } else {
                AdController2.startDownload(this.holder.adapter, item);
            }
        }

    }

    @Override
    public void f(String s) {

    }

    @Override
    public void b(String s) {

    }

    @Override
    public void h(String s) {

    }
}
