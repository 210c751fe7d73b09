/*
 * Updates a text view with a combined score of four BubbleSeekBars. Each time the
 * BubbleSeekBar.k_2 callback a runs, it reads all four bars' float progress and combines the
 * values with MediaUtils.averageRating, passing true. The result is truncated to a whole number
 * and displayed.
 */
package app.vallevo.dialogs;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class SeekBarSumListener implements BubbleSeekBar.k_2 {
    /**
     * The four bars are passed to averageRating in the order one, two, three, four, whatever order
     * their fields are declared in.
     */
    public final BubbleSeekBar seekBarFour;
    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarTwo;
    public final TextView valueView;

    @Override
    public final void a() {
        float one = seekBarOne.getProgressFloat();
        float two = seekBarTwo.getProgressFloat();
        float three = seekBarThree.getProgressFloat();
        float four = seekBarFour.getProgressFloat();

        // All four bars are read on every callback, so the text reflects whichever bar changed
        // along with the current values of the others.
        float mean = MediaUtils.averageRating(one, two, three, four, true);
        // The cast truncates toward zero, so a result of 7.75 shows as "7" and 7.99 also shows as
        // "7".
        String average = Integer.toString((int) mean);
        valueView.setText(average);
    }

    public SeekBarSumListener(TextView valueView, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo, BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        this.valueView = valueView;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
    }
}
