/*
 * Opens SettingsActivity, as the subscribe dialog's go-pro link does, and dismisses the given
 * dialog.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class SettingsNavigationListener implements View.OnClickListener {

    public final AnimeDetailsActivity activity;
    public final Dialog dialog;

    public SettingsNavigationListener(AnimeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int flag = AnimeDetailsActivity.DEFAULT_FLAG;
        AnimeDetailsActivity context = this.activity;
        context.getClass();
        Intent intent = new Intent(context, SettingsActivity.class);
        // The settings screen is started first; the dialog is dismissed as soon as startActivity
        // returns.
        context.startActivity(intent);
        this.dialog.dismiss();
    }
}
