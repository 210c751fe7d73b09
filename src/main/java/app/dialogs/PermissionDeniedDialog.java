/*
 * Builds the warning dialog for a refused permission through the base fragment's buildDialog, with
 * a title, warning text and yes and no buttons. newInstance attaches an empty argument bundle.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.R;

public class PermissionDeniedDialog extends TextInputDialogFragment {

    public static PermissionDeniedDialog newInstance() {
        var f = new PermissionDeniedDialog();
        var args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedState) {
        // super.onCreateDialog still runs, but its result is discarded; the fragment returns the
        // dialog from buildDialog.
        super.onCreateDialog(savedState);

        return buildDialog(
                getString(R.string.perm_denied_title),
                getString(R.string.perm_denied_warning),
                null,
                getString(R.string.yes),
                getString(R.string.no),
                null,
                false);
    }
}
