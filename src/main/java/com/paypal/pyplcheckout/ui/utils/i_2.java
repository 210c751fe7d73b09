/*
 * Runs when the watched data changes, with b picking the branch; kinds other than 1 ignore the
 * update. For a non-null value a new ResumeProgressObserver is built for this one update. A null
 * value hides the resume progress and the time left.
 */
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

/**
 * Observer of a locally kept resume point, picked by kind. Kind 1: the anime details screen's
 * resume bar for the history entry in d.
 */
public final class i_2 implements Observer {
    public final int b;
    public final Object c;
    public final Object d;

    public i_2(int kind, Object target, Object extra) {
        this.b = kind;
        this.c = target;
        this.d = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 1:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) c;
                // A null value means no saved point, so the bar and remaining time are hidden
                // rather than drawn empty.
                if (value != null) {
                    new AnimeDetailsActivity.ResumeProgressObserver(activity, (History) d).onNext(value);
                } else if (activity.binding != null) {
                    activity.binding.resumeProgressBar.setVisibility(View.GONE);
                    activity.binding.timeRemaining.setVisibility(View.GONE);
                }
                return;
        }
    }
}
