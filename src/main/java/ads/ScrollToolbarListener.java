package ads;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

/**
 * Sets the toolbar alpha from the scroll offset and shows the title only once the view has
 * scrolled 256 pixels or more.
 */
@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ScrollToolbarListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public ScrollToolbarListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        final int scrollY = activity.binding.scrollView.getScrollY(); // For ScrollView

        int newAlpha = Color.parseColor("#E6070707");


        // The alpha byte is scrollY capped at 0xE6. At 0 it becomes transparent, and at 0x64 it
        // gives 0xE6 & 0x64 = 0x64. From 256 on, the full 0xE6 is kept.
        if (scrollY < 256) {
            // fade the toolbar background while near the top
            newAlpha &= (scrollY << 24) | 0xffffff;
            newAlpha = (Math.min(scrollY, 0xE6) << 24) | (newAlpha & 0xffffff);
            activity.binding.toolbarTitle.setText("");
            activity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            activity.binding.toolbarTitle.setText(media.getTitle());
            activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }

        activity.binding.toolbar.setBackgroundColor(newAlpha);
    }
}
