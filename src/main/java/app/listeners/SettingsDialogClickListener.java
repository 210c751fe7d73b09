/*
 * Handles a dialog button by action code. Action 0 opens settings from an episode-list holder and
 * closes the dialog. Any other action clears the watch history through the settings screen's
 * repository, confirms it with a toast and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * An episodes view holder for action 0, and the SettingsActivity for every other action.
     */
    public final Object target;
    public final Dialog dialog;

    public SettingsDialogClickListener(final Object target,
                                       final Dialog dialog,
                                       final int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                final var holder = (EpisodesAdapter.EpisodeViewHolder) target;
                final var adapter = holder.adapter;
                adapter.context.startActivity(new Intent(adapter.context, SettingsActivity.class));

                dialog.dismiss();

            }
            default -> {
                final var settingsActivity = (SettingsActivity) target;
                // The history is cleared first, and the toast confirms it afterwards.
                settingsActivity.repository.clearHistory();
                Toast.makeText(settingsActivity,
                        R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        }
    }
}
