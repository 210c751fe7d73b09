/*
 * Handles a click in one of two roles fixed by mode: modes 0 to 2 treat the target as a Dialog and
 * dismiss it, and any other mode treats it as an EasyPlexMainPlayer and opens a list dialog for
 * choosing an external player. Item clicks in that chooser go to ExternalPlayerClickListener,
 * which receives the same name list the dialog shows, so the position of a name in the list
 * decides what each choice means.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.player.ExternalPlayerClickListener;

import java.util.ArrayList;

/** Dismisses a dialog or lets the user pick an external launch player. */
public final class PlayerChooserListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public PlayerChooserListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> ((Dialog) target).dismiss();
            case 1 -> {
                int requestCode = MovieDetailsActivity.REQUEST_CODE;
                ((Dialog) target).dismiss();
            }
            case 2 -> ((Dialog) target).dismiss();
            default -> {
                int requestCode1 = EasyPlexMainPlayer.REQUEST_CODE;

                EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) target;
                // The three names serve both as dialog labels and as the list given to the item
                // listener, so adding or reordering entries changes both together.
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add("VLC");
                stringArrayList.add("MX PLAYER");
                stringArrayList.add("Web Video Caster");

                // Copies the names into the String array that setItems needs; String.valueOf would
                // turn a null entry into the text "null".
                String[] namesList = new String[stringArrayList.size()];
                for (int i = 0; i < stringArrayList.size(); i++) {
                    namesList[i] = String.valueOf(stringArrayList.get(i));
                }

                AlertDialog.Builder builder =
                        new AlertDialog.Builder(mainPlayer, R.style.MyAlertDialogTheme);
                builder.setTitle(mainPlayer.getString(R.string.choose_your_launch_player));
                builder.setCancelable(true);
                builder.setItems(namesList, new ExternalPlayerClickListener(mainPlayer, stringArrayList));
                builder.show();

                // builder.show() returns at once, so the player controls are hidden while the
                // chooser is open.
                mainPlayer.hideControls();
            }
        }
    }
}
