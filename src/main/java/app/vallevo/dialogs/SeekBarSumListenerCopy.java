/*
 * Updates a text view with a combined score of four BubbleSeekBars, using the same steps as
 * SeekBarSumListener. On each BubbleSeekBar.k_2 callback a, it reads the four bars' float progress
 * and passes the values to MediaUtils.averageRating with true. The result is cast to int and shown
 * as text.
 */
package app.vallevo.dialogs;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class SeekBarSumListenerCopy implements BubbleSeekBar.k_2 {
    /**
     * The bars are held in final fields from the constructor, and the same instances are read on
     * every callback.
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

        // The argument order is one, two, three, four, matching the constructor parameters, not
        // the order of the field declarations above.
        float mean = MediaUtils.averageRating(one, two, three, four, true);
        // Converting with (int) drops the fraction, so for example 4.5 is displayed as "4".
        String average = Integer.toString((int) mean);
        valueView.setText(average);
    }

    public SeekBarSumListenerCopy(TextView valueView, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo, BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        this.valueView = valueView;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
    }
}
