/*
 * Text view that draws its text twice per frame to outline it: first a 10-pixel stroke in the
 * selectable color, then the normal fill in the view's own color on top.
 */
package com.calmenix.makkitvseries.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calmenix.makkitvseries.R;

public class Outline extends androidx.appcompat.widget.AppCompatTextView {

    public Outline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int defaultColor = this.getTextColors().getDefaultColor();
        this.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.selectable));
        this.getPaint().setStrokeWidth(10F);
        this.getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);
        // Color, width and style are reset before the second pass so the fill covers the stroke's
        // inner half and later draws start from the original settings.
        this.setTextColor(defaultColor);
        this.getPaint().setStrokeWidth(0F);
        this.getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
