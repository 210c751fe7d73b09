/*
 * Handles a tap, with kind a picking what happens to target b using data c. Only kind 2 is
 * handled; other kinds ignore the tap.
 */
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import app.ui.media.EpisodeClickListener;
import app.ui.media.EpisodesAdapter;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

/**
 * Click dispatcher: kind picks what a click on the view does to target with data.
 */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object target, Object data) {
        this.a = kind;
        this.b = target;
        this.c = data;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 2:
                // A latest-episode card: its tap goes through the row's play checks at the card's place.
                EpisodesAdapter.EpisodeViewHolder holder = (EpisodesAdapter.EpisodeViewHolder) b;
                // A new listener is built on each tap, so the position is read at tap time rather
                // than bind time. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                new EpisodeClickListener(holder, (LatestEpisodes) c, holder.getAdapterPosition()).onClick(view);
                return;
        }
    }
}
