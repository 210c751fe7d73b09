/*
 * Wires up the dialog's buttons once the dialog is shown. Each button that exists gets a listener
 * that reports its click to the owning TextInputDialogFragment's event stream. It then publishes
 * DIALOG_SHOWN, so subscribers see that event before any button event.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * An OnShowListener implementation which attaches click listeners to the dialog buttons.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final TextInputDialogFragment fragment;
    public final AlertDialog dialog;
    public final boolean dismissOnClick;

    public DialogShowListener(TextInputDialogFragment fragment, AlertDialog dialog, boolean dismissOnClick) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onShow(DialogInterface dlg) {
        final var f = this.fragment;
        var d = this.dialog;
        var doDismiss = this.dismissOnClick;
        // Buttons are looked up at show time, and any absent button comes back null and is
        // skipped. A View listener set directly on a button replaces the dialog's own click
        // handling, so the dialog closes only when dismissOnClick is true.
        var ok = d.getButton(DialogInterface.BUTTON_POSITIVE);
        var alt = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        var neutral = d.getButton(DialogInterface.BUTTON_NEUTRAL);

        if (ok != null) {
            ok.setOnClickListener(new PositiveClickListener(f, doDismiss));
        }
        if (alt != null) {
            alt.setOnClickListener(new NegativeClickListener(f, doDismiss));
        }
        if (neutral != null) {
            neutral.setOnClickListener(new NeutralClickListener(f, doDismiss));
        }
        f.sink.events.onNext(f.createEvent(TextInputDialogFragment.DialogEventType.DIALOG_SHOWN));
    }
}
