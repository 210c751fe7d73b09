/*
 * Image view that takes exactly the width and height its parent offers, ignoring the image's own
 * size and aspect ratio.
 */
package com.calmenix.makkitvseries.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GridItemImageView extends AppCompatImageView {

    public GridItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The sizes are used whatever the spec mode, so under UNSPECIFIED the view takes whatever
        // size the spec carries, possibly 0.
        setMeasuredDimension(width, height);
    }
}
