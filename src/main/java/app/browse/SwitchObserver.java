/*
 * Routes LiveData updates by kind. Only kind 1 acts; every other kind ignores the value. Kind 1
 * reaches the player activity through the target's listener and binding, and shows the new list of
 * titles in the player's movies panel.
 */
package app.browse;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.QualitySpinnerObserver;

/**
 * Observer dispatcher: kind picks what a new value does to target.
 */
public final class SwitchObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SwitchObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // A page of the genre picked in the player's movies panel.
                EasyPlexMainPlayer player = ((QualitySpinnerObserver) target).listener.binding.player;
                // Each new value gets a new horizontal layout manager, submitList and setAdapter.
                // The value must be a List, or the cast throws.
                player.binding.moviesRecyclerView.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                player.mediaAdapter.submitList((List) value);
                player.binding.moviesRecyclerView.setAdapter(player.mediaAdapter);
                return;
            }
        }
    }
}
