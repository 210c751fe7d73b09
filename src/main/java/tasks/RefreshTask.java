/*
 * Runs one delayed step chosen by kind; only kind 1 does anything. In kind 1, target must be a
 * StreamingFragment, whose loading view is hidden, content shown and refresh spinner stopped, in
 * that order.
 */
package tasks;

import android.view.View;

import com.calmenix.makkitvseries.ui.streaming.StreamingFragment;

/**
 * Delayed steps of a pull to refresh; the kind picks the screen.
 */
public final class RefreshTask implements Runnable {

    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 runs nothing.
        switch (kind) {
            case 1: {
                // The live TV list comes back in place of the loading view and the spinner stops.
                StreamingFragment fragment = (StreamingFragment) target;
                fragment.binding.loadingView.setVisibility(View.GONE);
                fragment.binding.contentView.setVisibility(View.VISIBLE);
                fragment.binding.swipeContainer.setRefreshing(false);
                break;
            }
        }
    }
}
