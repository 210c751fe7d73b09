/*
 * Keeps a TextView showing a rating derived from four seek bars. When a() runs, it reads each
 * bar's float progress, passes all four with true to MediaUtils.averageRating, truncates the
 * result to an int and writes it as text.
 */
package app.vallevo.dialogs;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class ProgressSumListener implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar seekBarFirst,seekBarSecond,seekBarThird,seekBarFourth;

    public ProgressSumListener(TextView label, BubbleSeekBar seekBarFirst, BubbleSeekBar seekBarSecond, BubbleSeekBar seekBarThird, BubbleSeekBar seekBarFourth) {
        this.label = label;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.seekBarFourth = seekBarFourth;
    }

    @Override
    public final void a() {
        // The int cast drops the fraction rather than rounding, so a result of 7.9 shows as "7".
        String label = Integer.toString(
                (int) MediaUtils.averageRating(seekBarFirst.getProgressFloat(),
                        seekBarSecond.getProgressFloat(),
                        seekBarThird.getProgressFloat(),
                        seekBarFourth.getProgressFloat(),
                        true)
        );

                                                                                                                            this.label.setText(label);
    }
}
