// Stand-in for Google Mobile Ads MediaView: a plain view that shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Displays nothing here; the SDK plays or shows the content.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
