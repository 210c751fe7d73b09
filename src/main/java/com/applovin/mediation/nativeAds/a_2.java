/*
 * Click listener: kind 4 opens the playback speed choice on the target player. Other kinds ignore
 * the click.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class a_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public a_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 4:
                // The options panel's third button picks the playback speed.
                ((EasyPlexMainPlayer) c).onShowPlaybackSpeed();
                return;
        }
    }
}
