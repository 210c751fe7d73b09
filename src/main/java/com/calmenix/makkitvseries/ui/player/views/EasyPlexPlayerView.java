/*
 * Adds one call to ExoPlayer's styled player view. setAspectRatio finds the content frame by the
 * library's id and sets its ratio as width over height, e.g. 16:9 is about 1.78. If the layout has
 * no such frame, the call does nothing.
 */
package com.calmenix.makkitvseries.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** The player's video view; the aspect-ratio setting can force the ratio the video is shown at. */
public class EasyPlexPlayerView extends StyledPlayerView {

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float ratio) {
        AspectRatioFrameLayout frame = findViewById(com.google.android.exoplayer2.ui.R.id.exo_content_frame);
        if (frame != null) {
            frame.setAspectRatio(ratio);
        }
    }
}
