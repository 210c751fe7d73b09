/*
 * Key listener for the bookmark edit dialog that turns the back key into a BACK result on the
 * dialog presenter.
 */
package app.bookmarks;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import app.dialogs.IntentResultCallback;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BookmarkEditDialog presenter;

    public DialogKeyListener(BookmarkEditDialog dialogPresenter) {
        this.presenter = dialogPresenter;
    }

    // The back key closes the dialog with a BACK result
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        BookmarkEditDialog dialogPresenter = this.presenter;
        boolean handled;
        // 4 is KeyEvent.KEYCODE_BACK and action 0 is ACTION_DOWN. The key-up event is also
        // reported as handled, so the dialog's own back handling never runs. The presenter is
        // finished once per press, on the down event.
        if (i == 4) {
            int action = keyEvent.getAction();
            handled = true;
            if (action == 0) {
                dialogPresenter.finishWithResult(new Intent(), IntentResultCallback.ResultCode.BACK);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
