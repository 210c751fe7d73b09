/*
 * Keeps the overall rating label in step with four seek bars. On each progress callback it reads
 * the story, character, motion and music values and writes their combined score to the TextView.
 * The review dialog attaches it to the motion bar.
 */
package app.details.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

public final class RatingProgressListener implements BubbleSeekBar.k_2 {
    public final TextView text;
    public final BubbleSeekBar storyBar;
    public final BubbleSeekBar characterBar;
    public final BubbleSeekBar motionBar;
    public final BubbleSeekBar musicBar;

    public RatingProgressListener(TextView text, BubbleSeekBar storyBar, BubbleSeekBar characterBar, BubbleSeekBar motionBar, BubbleSeekBar musicBar) {
        this.text = text;
        this.storyBar = storyBar;
        this.characterBar = characterBar;
        this.motionBar = motionBar;
        this.musicBar = musicBar;
    }

    @Override
    public final void a() {
        // The float from averageRating is truncated by the int cast before becoming text, so 7.9
        // shows as "7" and 0.6 shows as "0".
        String user = Integer.toString((int) MediaUtils.averageRating(this.storyBar.getProgressFloat(), this.characterBar.getProgressFloat(), this.motionBar.getProgressFloat(), this.musicBar.getProgressFloat(), true));
        this.text.setText(user);
    }
}
