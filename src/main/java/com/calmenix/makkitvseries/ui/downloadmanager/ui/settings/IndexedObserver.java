/*
 * A LiveData observer whose behaviour is chosen by an index given at construction. The target is
 * cast to whatever type the chosen case needs.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings;

import androidx.lifecycle.Observer;

import java.util.List;

import app.details.listeners.ServerItemSelectedListener;

/** Observer picked by index. Index 4: the episodes of the anime season just picked. */
public final class IndexedObserver implements Observer {
    public final Object target;
    public final int index;

    public IndexedObserver(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        // Only index 4 does anything. It casts the value to a List and passes it to the history
        // helper of the listener's activity. Any other index ignores the value.
        switch (index) {
            case 4:
                ((ServerItemSelectedListener) target).activity.historyHelper.submitList((List) value);
                return;
        }
    }
}
