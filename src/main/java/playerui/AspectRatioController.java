/*
 * Applies an aspect-ratio choice to the player view held in PlayerSettings. The constructor reads
 * the saved "player_aspect_ratio" preference and applies the matching AspectMode. applyAspectRatio
 * then sets a numeric ratio for that mode and passes the mode's resize value to the view. Every
 * view call is skipped while playerView is null, and the aspectMode field stays MODE_DEFAULT
 * because applyAspectRatio never changes it.
 */
package playerui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.ui.player.views.EasyPlexPlayerView;

import playback.AspectMode;

import settings.PlayerSettings;

public final class AspectRatioController {
    public final Context context;
    public final PlayerSettings playerState;
    public AspectMode aspectMode;

    // Constructor
    public AspectRatioController(Context context,PlayerSettings playerState) {
        // This is set before the switch because the "default" case passes this field.
        this.aspectMode = AspectMode.MODE_DEFAULT;
        this.context = context;
        this.playerState = playerState;
        SharedPreferences prefs =
                EasyPlexApp.appContext.getSharedPreferences("Preferences", 0);
        // A stored value other than the five listed, such as "21:9", matches no case, so nothing
        // is applied.
        switch (prefs.getString("player_aspect_ratio", "default")) {
            case "default":
                applyAspectRatio(aspectMode);
                break;
            case "Zoom":
                applyAspectRatio(AspectMode.MODE_ZOOMED);
                break;
            case "16:9":
                applyAspectRatio(AspectMode.MODE_16_9);
                break;
            case "4:3":
                applyAspectRatio(AspectMode.MODE_4_3);
                break;
            case "full screen":
                applyAspectRatio(AspectMode.MODE_FULL_SCREEN);
                break;
        }
    }

    public void applyAspectRatio(AspectMode mode) {
        switch (mode) {
            case MODE_DEFAULT: {
                // Only a positive detected ratio is used; with 0 the view keeps whatever ratio it
                // already had.
                if (this.playerState.videoAspectRatio > 0) {
                    if (this.playerState.playerView != null) {
                        this.playerState.playerView.setAspectRatio(this.playerState.videoAspectRatio);
                    }
                }
                break;
            }
            case MODE_4_3: {
                if (this.playerState.playerView != null) {
                    this.playerState.playerView.setAspectRatio(4f / 3f);
                }
                break;
            }
            case MODE_FULL_SCREEN: {
                // Full screen uses the real display size including system bars, so a 2400×1080
                // screen gives about 2.22.
                Display display =
                        ((WindowManager) context.getSystemService("window"))
                                .getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                float aspectRatio = (float) size.x / (float) size.y;
                if (this.playerState.playerView != null) {
                    this.playerState.playerView.setAspectRatio(aspectRatio);
                }
                break;
            }
            // Every other mode, including MODE_16_9 and MODE_ZOOMED, gets 16:9, about 1.78.
            default: {
                if (this.playerState.playerView != null) {
                    this.playerState.playerView.setAspectRatio(16f / 9f);
                }
                break;
            }
        }

        // The resize mode comes from the mode itself and is applied after the ratio for every
        // mode.
        int resizeMode = mode.getMode();
        if (this.playerState.playerView != null) {
            this.playerState.playerView.setResizeMode(resizeMode);
        }
    }
}
