/*
 * Arrow image view that configures itself once in its constructor: it rotates 90 degrees under
 * right-to-left layouts and -90 otherwise, sets a 10dp margin when layout params exist, and
 * applies the tinted expand-arrow background with 5dp padding. The direction is read only at
 * construction, so a later direction change is not reflected.
 */
package com.calmenix.makkitvseries.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.calmenix.makkitvseries.R;

public class LanguageAwareArrowImageView extends AppCompatImageView {

    public LanguageAwareArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Check language direction
        boolean isRTL = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Set rotation based on language
        setRotation(isRTL ? 90 : -90);

        // Set margin with spacing (10dp)
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams != null) {
            // Start under RTL and end under LTR both resolve to the physical right side, so the
            // margin sits on the right either way.
            if (isRTL) {
                layoutParams.setMarginStart(dpToPx(10));
                layoutParams.setMarginEnd(0);
            } else {
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(dpToPx(10));
            }
            setLayoutParams(layoutParams);
        }

        setBackgroundResource(R.drawable.ic_expand_arrow);
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
        setMinimumWidth(0);
        setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; at density 2.75, 10dp is 27.5 and becomes 28.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
