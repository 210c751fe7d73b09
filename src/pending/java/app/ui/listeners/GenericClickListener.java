package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

/**
 * Dispatches on kind. Kind 0 is the Wi-Fi dialog's button: it opens the settings, where the
 * Wi-Fi-only choice is made, and closes the dialog.
 */
public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public GenericClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = (Context) target;
                context.startActivity(new Intent(context, SettingsActivity.class));
                ((Dialog) data).dismiss();
                return;
        }
    }
}
