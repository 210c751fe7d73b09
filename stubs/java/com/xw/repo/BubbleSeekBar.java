// Stand-in for BubbleSeekBar (com.xw.repo): a plain SeekBar (android:max sets the range) that gives
// its progress as a float and tells its k_2 listener (on-progress-changed) of every change.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private k_2 onProgressChangedListener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.a();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Always a whole number here, while the library's own bar can report fractional progress.
     */
    public float getProgressFloat() {
        return getProgress();
    }

    public k_2 getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(k_2 onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    public interface k_2 {
        void a();
    }
}
