/*
 * Refreshes a score TextView from four BubbleSeekBar ratings. With no state of its own, each call
 * reads all four bars' current progress, so any bar's change yields the same displayed total.
 */
package ads;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ThirdScoreSeekBarListener implements BubbleSeekBar.k_2 {
    public final TextView scoreText;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    public ThirdScoreSeekBarListener(TextView scoreText, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar) {
        this.scoreText = scoreText;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
    }

    @Override
    public void a() {

        // The int cast discards the fractional part of averageRating's result, so 7.75 and 7.99
        // both become "7".
        final int finalScore = (int) MediaUtils.averageRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(),
                this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true);
        scoreText.setText(Integer.toString(finalScore));
    }
}
