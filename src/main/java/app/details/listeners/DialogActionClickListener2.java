/*
 * A snackbar action listener. A tap starts the login activity from the held activity and then
 * dismisses the snackbar, in that order. The kind passed in is stored with the other fields.
 */
package app.details.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

/** The login link of the "log in to comment" snackbar of the movie details screen (kind 1). */
public final class DialogActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Snackbar snackbar;

    public DialogActionClickListener2(int kind, Activity activity, Snackbar snackbar) {
        this.kind = kind;
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        // The intent names the login class explicitly, so it starts that screen directly without
        // intent resolution.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Starting an activity returns at once, so the snackbar is dismissed as the login screen
        // opens.
        snackbar.dismiss();
    }
}
