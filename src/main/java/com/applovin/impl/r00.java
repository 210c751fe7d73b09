/*
 * Handles the button events of the delete-download dialog for a DownloadDeleteFragment. Events
 * from other dialogs are ignored, OK deletes the download the fragment marked for deletion, and
 * Cancel only closes the dialog. The fragment holds the chosen download and the dialog between
 * calls, and this consumer clears the chosen download after OK.
 */
package com.applovin.impl;

import android.app.Dialog;
import android.widget.CheckBox;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import app.dialogs.TextInputDialogFragment;
import app.ui3.DownloadDeleteFragment;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Project code (R8 merged it here): the Completed tab's delete confirmation; OK deletes the chosen
 * download, with its file when "delete_with_file" is ticked.
 */
public final class r00 implements Consumer<TextInputDialogFragment.DialogEvent> {
    public final DownloadDeleteFragment a;

    public r00(DownloadDeleteFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void accept(TextInputDialogFragment.DialogEvent event) {
        TextInputDialogFragment dialog = a.getDeleteDialog();
        // Only events tagged for the delete dialog count, and only while the fragment still holds
        // that dialog, since the checkbox is read from it.
        if (!"delete_download_dialog".equals(event.tag) || dialog == null) {
            return;
        }
        if (event.type == TextInputDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED) {
            Dialog view = dialog.getDialog();
            // If the dialog has no window, withFile stays false and the file is kept.
            boolean withFile = view != null && ((CheckBox) view.findViewById(R.id.delete_with_file)).isChecked();
            DownloadInfo info = a.getDownloadForDeletion();
            if (info != null) {
                a.getDownloadsViewModel().engine.deleteDownload(info, withFile);
            }
            // Cleared even when no download was marked, so no stale choice outlives an OK click
            // and a later event cannot delete it again.
            a.setDownloadForDeletion(null);
            dialog.dismiss();
        } else if (event.type == TextInputDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED) {
            // Any other event type leaves the dialog open.
            dialog.dismiss();
        }
    }
}
