package com.applovin.impl.sdk.ad;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** The player's task that stores its resume point of an episode on the device (run on the io scheduler). */
public final class n_2 implements Action {
    public final EasyPlexMainPlayer player;

    public n_2(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.mediaRepository.resumeDao.save(player.resume);
    }
}
