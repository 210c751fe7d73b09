/*
 * Rx action that inserts the player's current history entry through the history DAO of the media
 * repository.
 */
package com.applovin.impl.sdk.ad;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** The player's task that stores its history entry of a series episode (run on the io scheduler). */
public final class i_2 implements Action {
    public final EasyPlexMainPlayer player;

    public i_2(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // player.history is read when the action runs, not when it is built, so the entry saved is
        // whatever is set at that moment.
        player.mediaRepository.historyDao.insert(player.history);
    }
}
