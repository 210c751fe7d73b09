/*
 * Fades the anime details toolbar in as the scroll view moves down, and shows the title once the
 * fade is complete. Each scroll change reads the current offset from the activity's binding.
 * Offsets below 256 give a partly transparent toolbar with an empty, gone title. Larger offsets
 * give the full base color and the media's name.
 */
package app.details.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

public final class AnimeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AnimeDetailsActivity activity;
    public final Media media;

    public AnimeScrollListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        // Read on every call, so the toolbar always follows the absolute offset, not the change
        // since the last event.
        final int scrollY = activity.binding.scrollView.getScrollY();
        final String COLOR_CODE = "#E6070707";
        final int COLOR = Color.parseColor(COLOR_CODE);
        int firstColor;
        if (scrollY < 256) {
            // the scroll offset becomes the toolbar's alpha
            firstColor = scrollY << 24;
            // Masking with 0xFFFFFF below keeps only COLOR's RGB bits, so the hue always stays the
            // base color and only the alpha follows the scroll.
            final int newalpha = firstColor | 0xFFFFFF;
            // The alpha is capped at the base color's 0xE6. Scroll 128 gives alpha 0x80,
            // scroll 255 gives 0xE6, and scroll 0 is fully transparent.
            final int alpha = (Math.min(scrollY, Color.alpha(COLOR)) << 24) | (COLOR & newalpha & 0xFFFFFF);
            // Between offsets 230 and 255 the alpha has already reached 0xE6, yet the title stays
            // hidden until the offset reaches 256.
            activity.binding.toolbarTitle.setText("");
            activity.binding.toolbarTitle.setVisibility(View.GONE);
            activity.binding.toolbar.setBackgroundColor(alpha);
        } else {
            activity.binding.toolbarTitle.setText(media.getName());
            activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
            activity.binding.toolbar.setBackgroundColor(COLOR);
        }
    }
}
