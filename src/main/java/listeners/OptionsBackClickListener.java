package listeners;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Closes the player's options panel. */
public final class OptionsBackClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer activity;

    public OptionsBackClickListener(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.optionsLayout.setVisibility(View.GONE);
    }
}
