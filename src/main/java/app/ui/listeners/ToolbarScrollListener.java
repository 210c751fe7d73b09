package app.ui.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

/** Fades in the Toolbar when scrolling. */
public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarScrollListener(NestedScrollView scrollView, Toolbar toolbar) {
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = scrollView.getScrollY();

        int statusBarColor = Color.parseColor("#E6070707");

        int smoothBar;

        // The alpha byte becomes scrollY capped at the base alpha 0xE6. For example, scrollY 100
        // (0x64) gives alpha 0x64. From 256 up, the base colour is used unchanged.
        if (scrollY < 256) {
            // Fully transparent at top
            smoothBar = statusBarColor & ((scrollY << 24) | 0x00FFFFFF);
            smoothBar = (Math.min(scrollY, Color.alpha(statusBarColor)) << 24) | (smoothBar & 0x00FFFFFF);
        } else {
            smoothBar = statusBarColor;
        }

        toolbar.setBackgroundColor(smoothBar);
    }
}
