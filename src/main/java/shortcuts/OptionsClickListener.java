/*
 * Dispatches a click by the case number b; only case 7 is handled, and any other b does nothing.
 * Case 7 shows a list of aspect-ratio names. A pick saves the name under "player_aspect_ratio" and
 * then builds an AspectRatioController for the player.
 */
package shortcuts;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import playerui.AspectRatioController;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class OptionsClickListener implements View.OnClickListener {
    // The values the aspect-ratio setting stores, as AspectRatioController reads them.
    private static final String[] ASPECT_RATIOS = {"default", "Zoom", "16:9", "4:3", "full screen"};

    public final Object c;
    public final int b;

    public OptionsClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 7:
                // The options panel's first button: the aspect ratio, kept as the setting is.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.player_option_aspect)
                        .setItems(ASPECT_RATIOS, (dialog, which) -> {
                            // which is the index into ASPECT_RATIOS, so the third row, which 2,
                            // stores "16:9". apply updates the in-memory preferences at once, so
                            // the controller built on the next line sees the new value before the
                            // disk write ends.
                            player.prefs.edit().putString("player_aspect_ratio", ASPECT_RATIOS[which]).apply();
                            new AspectRatioController(player, player.controller());
                        })
                        .show();
                return;
        }
    }
}
