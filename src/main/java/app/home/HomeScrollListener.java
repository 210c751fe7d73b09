/*
 * Pauses the featured carousel's auto-scroll while the user drags it or it settles after a fling,
 * and restarts it when the list goes idle. It does this through the fragment's handler, its
 * runnable and startAutoScroll.
 */
package app.home;

import playback.PlaybackEventData;

public final class HomeScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final AdController2 fragment;

    public HomeScrollListener(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        AdController2 _this = fragment;
        // When the user starts scrolling or swiping
        if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING || newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING) {
            // Stop the auto-scroll by removing callbacks from the handler
            PlaybackEventData.Config playbackEventFlag = AdController2.DEFAULT_FLAG;
            // The null check lets this run when no handler exists. removeCallbacks with the stored
            // runnable cancels the next scheduled scroll step.
            if (_this.autoScrollHandler != null) {
                _this.autoScrollHandler.removeCallbacks(_this.autoScrollRunnable);
            }
        } else if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            // Restart auto-scroll when the user is done interacting
            PlaybackEventData.Config playbackEventFlag = AdController2.DEFAULT_FLAG;
            // A drag and a settle both end in the idle state, so each user gesture ends with
            // exactly one restart call.
            _this.startAutoScroll();
        }
    }
}
