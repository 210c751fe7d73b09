/*
 * Animates a view's layout height on each frame and asks for a new layout, so the parent measures
 * the view again at its new size.
 */
package util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a view downwards: its height grows from 0 to the target height as the animation runs.
 */
public class SlideAnimation extends Animation {
    private final View view;
    private final int targetHeight;

    public SlideAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame sets the exact target height. Earlier frames truncate the scaled height:
        // 0.25 of 150 gives 37.
        view.getLayoutParams().height = interpolatedTime == 1f ? targetHeight : (int) (targetHeight * interpolatedTime);
        // Without this the changed height is not measured or drawn.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Declaring that bounds change lets the framework lay out the view during the animation.
        return true;
    }
}
