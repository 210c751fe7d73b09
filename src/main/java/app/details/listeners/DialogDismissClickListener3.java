package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/**
 * Dialog dismiss listener used across the anime details flow.
 * Calls {@link Dialog#dismiss()} on its dialog for every action.
 */
public final class DialogDismissClickListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    /**
     * @param dialog the dialog to dismiss when clicked
     * @param action selects the click branch
     */
    public DialogDismissClickListener3(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every action value dismisses the dialog, so action does not change the outcome.
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                int i = SplashActivity.DEFAULT_DELAY_FLAG;
                dialog.dismiss();
        }
    }
}
