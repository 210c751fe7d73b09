/*
 * Maps each aspect-ratio setting to an AspectRatioFrameLayout resize mode: default, 16:9 and 4:3
 * all fit, zoomed keeps the shape and crops, and full screen stretches to fill.
 */
package playback;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/** The aspect-ratio choices of the player setting, each with the resize mode it plays in. */
public enum AspectMode {
    MODE_DEFAULT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_ZOOMED(AspectRatioFrameLayout.RESIZE_MODE_ZOOM),
    MODE_16_9(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_4_3(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_FULL_SCREEN(AspectRatioFrameLayout.RESIZE_MODE_FILL);

    /**
     * One RESIZE_MODE_* constant, fixed for each entry.
     */
    private final int mode;

    AspectMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
