/*
 * Behaves like ProgressSumListener: a() reads the four seek bars' float progress, passes the
 * values with true to MediaUtils.averageRating, truncates the result to an int and sets it on the
 * label.
 */
package app.vallevo.dialogs;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class ProgressSumListener2 implements BubbleSeekBar.k_2 {
    public final TextView  label;
    public final BubbleSeekBar seekBarFirst, seekBarSecond, seekBarThird,seekBarFourth;

    public ProgressSumListener2(TextView label, BubbleSeekBar seekBarFirst, BubbleSeekBar seekBarSecond, BubbleSeekBar seekBarThird, BubbleSeekBar seekBarFourth) {
        this.label = label;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.seekBarFourth = seekBarFourth;
    }

    @Override
    public final void a() {
        // Truncation toward zero means a result of 4.5 displays as "4".
        label.setText(Integer.toString((int) MediaUtils.averageRating(seekBarFirst.getProgressFloat(),
                seekBarSecond.getProgressFloat(),
                seekBarThird.getProgressFloat(),
                seekBarFourth.getProgressFloat(),
                true)));
    }
}
