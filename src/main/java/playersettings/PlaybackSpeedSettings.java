/*
 * Shared state for the speed picker: weak links to the player and the screen, so holding them here
 * doesn't keep them alive, plus the open dialog.
 */
package playersettings;

import android.app.Dialog;

import com.google.android.exoplayer2.ExoPlayer;

import java.lang.ref.WeakReference;

import playerui.BasePlayerActivity;

/** The speed picker of the player: the player it sets, the screen it shows on and its open dialog. */
public class PlaybackSpeedSettings {

    public WeakReference<ExoPlayer> playerRef;
    public WeakReference<BasePlayerActivity> activityRef;
    public Dialog dialog;

    public static class SpeedOption {
    }
}
