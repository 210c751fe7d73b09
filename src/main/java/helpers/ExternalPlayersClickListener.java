package helpers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import app.player.ExternalPlayerClickListener;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class ExternalPlayersClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public ExternalPlayersClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // The players ExternalPlayerClickListener knows, by the labels it matches.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                ArrayList<String> choices = new ArrayList<>(Arrays.asList("VLC", "MX PLAYER", "Web Video Caster"));
                new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.player_external_players)
                        .setItems(choices.toArray(new String[0]), new ExternalPlayerClickListener(player, choices))
                        .show();
                return;
        }
    }
}
