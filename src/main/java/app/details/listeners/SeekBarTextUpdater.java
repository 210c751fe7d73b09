package app.details.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

/**
 * Recomputes the label text from the four seek bars. The value comes from
 * {@link MediaUtils#combineProgress} with the four progress values
 * and {@code true} as the last argument.
 */
public final class SeekBarTextUpdater implements BubbleSeekBar.k_2 {

    public final TextView label;
    public final BubbleSeekBar seekBar1;
    public final BubbleSeekBar seekBar2;
    public final BubbleSeekBar seekBar3;
    public final BubbleSeekBar seekBar4;

    /**
     * @param label     the TextView that displays the computed value
     * @param seekBar1  first seek bar
     * @param seekBar2  second seek bar
     * @param seekBar3  third seek bar
     * @param seekBar4  fourth seek bar
     */
    public SeekBarTextUpdater(TextView label, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.label = label;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }

    @Override
    public final void a() {
        // Bar order matters because the values are passed positionally. The int cast truncates
        // toward zero, so 12.9 is shown as "12".
        label.setText(Integer.toString((int) MediaUtils.averageRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true)));
    }
}
