package callbacks;

import androidx.core.widget.NestedScrollView;

import com.calmenix.makkitvseries.ui.search.DiscoverFragment;

/**
 * Scrolling the search screen down closes the keyboard and the saved-searches panel.
 */
public final class DiscoverSearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final DiscoverFragment fragment;

    public DiscoverSearchScrollListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY grows when scrolling down, so 100 to 140 hides the suggestions. 140 to 100, or a
        // change only in X, leaves them as they are.
        if (scrollY > oldScrollY) {
            fragment.hideSearchSuggestions();
        }
    }
}
