/*
 * Starts an episode once a Vungle reward ad has played, or when a VungleException reaches either a
 * method. c plays the reward placement from settings with a default AdConfig, and the anonymous
 * listener's i starts playback. Both a methods route to playOnce. The outer and the anonymous
 * listener share the played flag, so however these callbacks combine, the episode starts at most
 * once for each VunglePlayListener.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.b0_2;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.h0_2;

import settings.PlayerSettings;

public final class VunglePlayListener implements b0_2 {
    public final EasyPlexMainPlayer player;
    public final app.model.HomeContent playbackItem;
    public final int index;
    // A play error (a) can be followed by the ad's end (i); the item plays once.
    private boolean played;

    public VunglePlayListener(EasyPlexMainPlayer player, app.model.HomeContent playbackItem, int index) {
        this.player = player;
        this.playbackItem = playbackItem;
        this.index = index;
    }

    @Override
    public final void a(VungleException vungleException, String placementId) {
        // Delegates to playOnce, so this path shares the guard with the anonymous listener.
        playOnce();
    }

    /**
     * Checks and sets played before choosing the player, so a second call returns at once. Nothing
     * resets played, so one instance plays at most one item.
     */
    private void playOnce() {
        if (played) {
            return;
        }
        played = true;
        // As in i below: a flag of "1" plays the series episode, any other the anime one.
        if (((PlayerSettings) player.controller()).getMediaType().equals("1")) {
            player.playSeriesEpisode(playbackItem, index);
        } else {
            player.playAnimeEpisode(playbackItem, index);
        }
    }

    @Override
    public final void c(String placementId) {
        // The placementId argument is ignored; the placement comes from settings. The anonymous
        // listener reads and writes played on this instance.
        Vungle.playAd(this.player.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new h0_2() {
            // i starts playback, and so does a when the ad fails (once). Every other callback below
            // is empty.
            @Override
            public final void i(String adId) {
                // The same guard as playOnce, written inline: if a has already started the item, i
                // does nothing.
                if (played) {
                    return;
                }
                played = true;
                if (((PlayerSettings) VunglePlayListener.this.player.controller()).getMediaType().equals("1")) {
                    EasyPlexMainPlayer easyPlexMainPlayer = VunglePlayListener.this.player;
                    easyPlexMainPlayer.playSeriesEpisode(VunglePlayListener.this.playbackItem, VunglePlayListener.this.index);
                    return;
                }
                EasyPlexMainPlayer easyPlexMainPlayer2 = VunglePlayListener.this.player;
                easyPlexMainPlayer2.playAnimeEpisode(VunglePlayListener.this.playbackItem, VunglePlayListener.this.index);
            }

            @Override
            public final void b(String adId) {
            }

            @Override
            public final void d(String adId) {
            }

            @Override
            public final void g(String adId, boolean firstFlag, boolean secondFlag) {
            }

            @Override
            public final void h(String adId) {
            }

            // Errors inside the anonymous listener use the outer playOnce, so they share the
            // single played flag.
            @Override
            public final void a(VungleException vungleException2, String adId) {
                playOnce();
            }

            @Override
            public final void f(String adId) {
            }

            @Override
            public final void c(String adId) {
            }

            @Override
            public final void e(String adId) {
            }
        });
    }
}
