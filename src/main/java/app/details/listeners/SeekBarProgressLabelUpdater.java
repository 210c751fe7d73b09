/*
 * Keeps a text label in step with four BubbleSeekBar controls: whenever the seek bar library calls
 * a(), it passes the four current progress values to MediaUtils.averageRating and writes the
 * result into the label as a whole number.
 */
package app.details.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class SeekBarProgressLabelUpdater implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    public SeekBarProgressLabelUpdater(final TextView t, final BubbleSeekBar first, final BubbleSeekBar second, final BubbleSeekBar third, final BubbleSeekBar fourth) {
        label = t;
        firstSeekBar = first;
        secondSeekBar = second;
        thirdSeekBar = third;
        fourthSeekBar = fourth;
    }

    @Override
    public void a() {
        float current = MediaUtils.averageRating(firstSeekBar.getProgressFloat(), secondSeekBar.getProgressFloat(), thirdSeekBar.getProgressFloat(), fourthSeekBar.getProgressFloat(), true);
        // The int cast drops the fraction, so a result of 7.9 is shown as 7.
        label.setText(Integer.toString((int) current));
    }
}
