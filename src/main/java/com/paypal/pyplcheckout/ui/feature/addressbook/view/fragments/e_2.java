/*
 * Routes LiveData updates for two screens. Branch 5 fills the player's genres row with a page of
 * titles. Branch 6 hands the value to SearchDataObserver with its branch 5, the same path an anime
 * takes.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.search.SearchDataObserver;

/**
 * Observer dispatcher: kind picks what a new value does to target.
 */
public final class e_2 implements Observer<Object> {
    public final int b;
    public final Object c;

    public e_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 5: {
                // A page of the genre picked in the player's genres panel.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // The horizontal layout manager is created only when none is set, so later pages
                // keep the one already in place.
                if (player.binding.genresRecyclerView.getLayoutManager() == null) {
                    player.binding.genresRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                }
                // The list is submitted before setAdapter, so the adapter already holds the page
                // when the RecyclerView binds to it.
                player.mediaAdapter.submitList((List) value);
                player.binding.genresRecyclerView.setAdapter(player.mediaAdapter);
                return;
            }
            case 6:
                // A serie fills the trailer screen as an anime does.
                new SearchDataObserver(c, 5).onChanged(value);
                return;
        }
    }
}
