/*
 * An RxJava Action that runs one handler, chosen by case number, against a target object. It runs
 * on whatever thread the Completable or chain wrapping it subscribes on, so the work it does
 * happens on that thread too.
 */
package com.calmenix.makkitvseries.ui.streaming;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** Background task with one handler picked by b; c must be the type the chosen case casts it to. */
public final class StreamingTask implements Action {
    public final Object c;
    public final int b;

    public StreamingTask(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void run() {
        switch (b) {
            case 7:
                // The history entry of the series episode the player switched to.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // player.history is read when run() executes, not when the task is built, so
                // whatever entry the player holds at that moment is what gets inserted.
                player.mediaRepository.historyDao.insert(player.history);
                return;
        }
    }
}
