/*
 * Dispatches view clicks to one of three actions on the stored target, chosen by an index set at
 * construction. Index 0 hands the click to a split login fragment helper. Index 1 builds a system
 * document intent from the file manager dialog's config and starts it for a result. Any other
 * index opens the download manager settings screen from the settings activity.
 */
package com.paypal.android.platform.authsdk.splitlogin.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.google.android.material.snackbar.Snackbar;

/* Shared click listener: b selects which handler receives the target c. */
public final class a_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.b) {
            case 0:
                SplitLoginFragment.n((SplitLoginFragment) this.c, view);
                return;
            case 1:
                FileManagerDialog dialog = (FileManagerDialog) this.c;
                FileManagerConfig config = dialog.viewModel.config;
                String mimeType = config.mimeType;
                int showMode = config.mode;
                // Request code passed to the system file picker
                int requestCode = 2;
                Intent intent;
                if (showMode == 0) {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // A null MIME type widens the filter to all types.
                    intent.setType(mimeType == null ? "*/*" : mimeType);
                } else if (showMode == 1) {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    requestCode = 3;
                } else if (showMode == 2 && dialog.checkFileName()) {
                    intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(mimeType == null ? "application/octet-stream" : mimeType);
                    intent.putExtra("android.intent.extra.TITLE", dialog.binding.fileName.getText().toString());
                    requestCode = 1;
                } else {
                    return;
                }
                // Grant read/write and persistable URI permission
                intent.setFlags(67);
                try {
                    // If no activity handles the intent, a short Snackbar (duration -1) reports
                    // that no system file manager was found, and the app does not crash.
                    dialog.startActivityForResult(intent, requestCode);
                    return;
                } catch (ActivityNotFoundException e) {
                    Snackbar.make(dialog.binding.layout, R.string.system_file_manager_not_found, -1).show();
                    return;
                }
            default:
                SettingsActivity activity = (SettingsActivity) this.c;
                int initFlag = SettingsActivity.initFlag;
                activity.startActivity(new Intent(activity, com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.SettingsActivity.class));
                return;
        }
    }
}
