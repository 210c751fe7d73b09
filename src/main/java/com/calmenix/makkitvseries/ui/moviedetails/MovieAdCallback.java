/*
 * Shows a Vungle rewarded ad and then plays a movie or opens its downloads dialog, so the chosen
 * action still happens when the ad fails. Method c calls Vungle.playAd with the reward placement
 * from the activity's settings. The inner listener routes a play error into g, which runs the
 * action once and sets the shared done flag. The openPlayer flag chooses between playing the media
 * and showing the downloads dialog.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

public final class MovieAdCallback implements b0_2 {

    public final MovieDetailsActivity activity;
    /**
     * When true, every branch plays the media; when false, it shows the downloads dialog.
     */
    public final boolean openPlayer;
    public final Media media;
    // A play error (a) can be followed by the ad's end (g); the choice runs once.
    private boolean done;

    public MovieAdCallback(MovieDetailsActivity activity, boolean openPlayer, Media media) {
        this.activity = activity;
        this.openPlayer = openPlayer;
        this.media = media;
    }

    @Override
    public final void a(VungleException exception, String id) {
        // Runs the action at once without setting done, so done guards only the inner listener's
        // calls to g.
        if (openPlayer) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
    }

    @Override
    public final void c(String id) {
        // Reads the placement id from settings at call time and passes a default AdConfig. The
        // anonymous listener reads and writes this object's done flag.
        Vungle.playAd(activity.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new h0_2() {
            @Override
            public final void a(VungleException exception, String id) {
                // Passes the error to g with both flags false, so an error and a normal end take
                // the same once-only path.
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
            public final void g(String id, boolean flag, boolean otherFlag) {
                // An error that reaches g followed by a second g for the same ad opens the player
                // once, not twice. Both boolean arguments are ignored.
                if (done) {
                    return;
                }
                done = true;
                if (openPlayer) {
                    activity.playMedia(media);
                } else {
                    activity.showDownloadsDialog(media);
                }
            }

            @Override
            public final void h(String id) {

            }

            @Override
            public final void i(String id) {

            }
        });
    }
}
