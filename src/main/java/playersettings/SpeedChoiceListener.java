/*
 * Applies the speed chosen in the picker dialog. The row index looks up the value for the player
 * and the label for the screen's speed button, and then the dialog closes.
 */
package playersettings;

import android.content.DialogInterface;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

import playerui.BasePlayerActivity;

/** A picked speed plays at once and names the speed button; the picker closes. */
public class SpeedChoiceListener implements DialogInterface.OnClickListener {

    private final PlaybackSpeedSettings settings;
    /**
     * Parallel lists: index which must hold the same speed in both.
     */
    private final ArrayList<Float> speedValues;
    private final ArrayList<String> speedTexts;

    public SpeedChoiceListener(PlaybackSpeedSettings settings, ArrayList<Float> speedValues, ArrayList<String> speedTexts) {
        this.settings = settings;
        this.speedValues = speedValues;
        this.speedTexts = speedTexts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExoPlayer player = settings.playerRef == null ? null : settings.playerRef.get();
        BasePlayerActivity activity = settings.activityRef == null ? null : settings.activityRef.get();
        // A player or screen that is already gone is skipped, and the dialog still closes.
        if (player != null) {
            player.setPlaybackSpeed(speedValues.get(which));
        }
        if (activity != null) {
            activity.controller().speedLabel.set(speedTexts.get(which));
        }
        dialog.dismiss();
    }
}
