/*
 * When the bound view is clicked, opens an untitled, cancelable dialog built from the clear_cache
 * layout. Its confirm and close buttons get separate listeners. The dialog's window parameters are
 * forced to wrap content and applied after the dialog is shown.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.criteo.publisher.advancednative.q_2;

import app.ui.listeners.ChoiceDismissListener;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ClearCacheClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clear_cache);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        // These assignments come after the two calls that prepare params, so the dialog wraps its
        // content whatever size params held before.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new com.google.android.material.snackbar.b_2(3, activity, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new ChoiceDismissListener(dialog, 4));
        dialog.show();
        // Set after show(), once the window exists on screen, so the wrap-content size replaces
        // the window's earlier attributes.
        dialog.getWindow().setAttributes(params);
    }
}
