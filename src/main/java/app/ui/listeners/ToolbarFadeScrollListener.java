/*
 * Recolours a toolbar on each scroll change so that the alpha of its background follows the scroll
 * offset.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

/** Smoothly fades in the Toolbar as the user scrolls. */
public final class ToolbarFadeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ToolbarFadeScrollListener(NestedScrollView scrollView, Toolbar toolbar) {
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = scrollView.getScrollY();

        int baseColor = Color.parseColor("#E6070707");

        // Below 256 the alpha byte is scrollY itself, e.g. 100 gives 0x64070707 and 240 gives
        // alpha 0xF0; from 256 on the base colour is used with its own alpha 0xE6.
        int smoothBar = scrollY < 256 ? (baseColor & 0x00FFFFFF) | (scrollY << 24) : baseColor;

        toolbar.setBackgroundColor(smoothBar);
    }
}
