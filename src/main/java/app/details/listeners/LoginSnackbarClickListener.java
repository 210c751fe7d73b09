/*
 * The same action as DialogActionClickListener2, but typed to the anime details activity. A tap
 * launches login from that activity and dismisses the snackbar that carried the link.
 */
package app.details.listeners;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

/** The login link of the "log in to comment" snackbar. */
public final class LoginSnackbarClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final Snackbar snackbar;

    public LoginSnackbarClickListener(AnimeDetailsActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        // The details activity is the launch context, so login opens on top of the details screen.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        snackbar.dismiss();
    }
}
