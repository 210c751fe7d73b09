/*
 * Runs when the watched data changes, with b picking the branch. Any kind other than 2 ignores the
 * update.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.details.listeners.CommentReloadCallback;
import app.model.HomeContent;

/** Observer picked by kind. Kind 2: an anime's comments, loaded again after they changed. */
public final class g_2 implements Observer {
    public final int b;
    public final Object c;

    public g_2(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 2:
                // c must be a CommentReloadCallback, and the screen is reached through its
                // activity field. The value must be a HomeContent, whose comments replace those in
                // adConfig.
                AnimeDetailsActivity activity = ((CommentReloadCallback) c).activity;
                activity.adConfig.setComments(((HomeContent) value).getComments(), activity, activity.vpnChecker, activity.repository);
                return;
        }
    }
}
