/*
 * Fades in the toolbar background as the page scrolls and shows the title once the page is
 * scrolled far enough. On each scroll change it reads the scroll view's Y offset and turns it into
 * the alpha of a fixed dark color. From an offset of 256 onward, it also sets the toolbar title to
 * the media name.
 */
package app.vallevo.dialogs;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

public final class ScrollToolbarListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ValleVoActivity activity;
    public final Media media;

    public ScrollToolbarListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {

        ValleVoActivity a = this.activity;
        int scrollY = a.binding.scrollView.getScrollY();

        int alpha = scrollY;
        // The alpha of this color, 0xE6 (230), is the most opaque the toolbar background ever
        // gets.
        int final_color = Color.parseColor("#E6070707");

        // Below 256 the alpha byte is scrollY capped at 0xE6, e.g. scrollY 100 (0x64) stays 0x64.
        // From 256 up, the full 0xE6 is kept and the title appears.
        if (alpha < 256) {
            final_color &= ((alpha << 24) | 0x00ffffff);
            final_color = (Math.min(alpha, 0xE6) << 24) | (final_color & 0x00ffffff);
            // Below the threshold the title is cleared as well as hidden, so the old name is not
            // kept while the title is gone.
            a.binding.toolbarTitle.setText("");
            a.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            a.binding.toolbarTitle.setText(this.media.getName());
            a.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }

        // The background is set in both branches, so it updates on every scroll, not just below
        // the threshold.
        a.binding.toolbar.setBackgroundColor(final_color);
    }
}
