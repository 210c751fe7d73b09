/*
 * Static view animations: a slide-and-fade entrance for list items, and a height collapse that
 * ends with the view gone. Both run on the view passed in and need nothing else from the caller.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** List-item entrance and panel collapse animations. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    // Style 2 slides the item up into place; the position staggers the start while the list has
    // not been scrolled (-1 after that).
    public static void animate(int position, int style, View view) {
        if (style != 2) {
            return;
        }
        // Example: position 2 starts 800 px low, waits 200 ms and rises over 600 ms. Position -1
        // starts 500 px low, with no wait, and takes 400 ms.
        boolean first = position != -1;
        view.setTranslationY(first ? 800f : 500f);
        view.setAlpha(0f);
        view.animate().translationY(0f).alpha(1f).setStartDelay(first ? position * 100L : 0L)
                .setDuration(first ? 600L : 400L).start();
    }

    // The inverse of the expand animation: the height shrinks to 0, one millisecond per dp, then
    // the view is gone.
    public static void collapse(final View view) {
        // Read before the animation starts, so the view must already be measured; every later
        // frame scales this fixed start value.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // For instance, 600 px at density 3.0 gives a 200 ms collapse.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }
}
