/*
 * Updates a score TextView from four BubbleSeekBar ratings. It keeps no state, and each call reads
 * the current progress of all four bars, so the shown value does not depend on which bar triggered
 * it.
 */
package ads;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class SecondScoreSeekBarListener implements BubbleSeekBar.k_2 {
    public final TextView scoreText;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    public SecondScoreSeekBarListener(TextView scoreText, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar) {
        this.scoreText = scoreText;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
    }

    @Override
    public void a() {

        // The int cast truncates toward zero instead of rounding, so an average of 7.75 and one of
        // 7.99 both display as "7".
        final int finalScore = (int) MediaUtils.averageRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(),
                this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true);
        scoreText.setText(Integer.toString(finalScore));
    }
}
