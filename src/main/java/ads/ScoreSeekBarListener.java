/*
 * Recomputes the total score text from four BubbleSeekBar ratings. Every call reads the live
 * progress of all four bars and keeps nothing between calls, so it gives the same value no matter
 * which bar moved.
 */
package ads;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ScoreSeekBarListener implements BubbleSeekBar.k_2 {
    public final TextView scoreText;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    public ScoreSeekBarListener(TextView scoreText, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar) {
        this.scoreText = scoreText;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
    }

    @Override
    public void a() {

        // Casting to int drops the fraction rather than rounding: an average of 7.75 is shown as
        // "7", as is 7.99.
        final int finalScore = (int) MediaUtils.averageRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(),
                this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true);
        scoreText.setText(Integer.toString(finalScore));
    }
}
