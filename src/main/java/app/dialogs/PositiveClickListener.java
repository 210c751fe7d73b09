/*
 * Handles the positive button of a TextInputDialogFragment. It pushes POSITIVE_BUTTON_CLICKED to
 * the fragment's event stream, and only after that dismisses the fragment, if dismissOnClick is
 * set.
 */
package app.dialogs;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final TextInputDialogFragment fragment;
    /**
     * When false, the dialog stays open after the click.
     */
    public final boolean dismissOnClick;

    public PositiveClickListener(TextInputDialogFragment fragment, boolean dismissOnClick) {
        this.fragment = fragment;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(View v) {
        var f = this.fragment;
        f.sink.events.onNext(f.createEvent(TextInputDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED));
        if (this.dismissOnClick) {
            f.dismiss();
        }
    }
}
