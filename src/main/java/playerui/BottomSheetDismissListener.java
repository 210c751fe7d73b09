/*
 * Dismiss listener that keeps the player activity it was built with; every dismissal, whatever
 * closed the dialog, passes that player to MediaUtils.hideSystemUi with true and 5000.
 */
package playerui;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.MediaUtils;

/** When the player's bottom actions close, the player goes back to full screen. */
public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final EasyPlexMainPlayer player;

    public BottomSheetDismissListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MediaUtils.hideSystemUi(player, true, 5000);
    }
}
