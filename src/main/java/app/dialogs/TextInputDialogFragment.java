/*
 * Builds an AlertDialog from arguments stored by newInstance. What happens to it goes out as
 * DialogEvents on a PublishSubject in an activity-scoped SharedViewModel. A subscriber in the
 * activity therefore sees events from every such dialog and tells them apart by the fragment tag.
 * Buttons are created with null listeners and wired by DialogShowListener once the dialog shows,
 * which lets dismissOnClick keep it open after a click. buildDialog is public so callers can pass
 * their own texts and a neutral button, which onCreateDialog never does.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * An alert with an optional layout whose button clicks and showing go out as DialogEvents through
 * the activity's SharedViewModel, keyed by the fragment's tag.
 */
public class TextInputDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog; renaming one on a single side
     * silently loses that value.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive_text";
    private static final String NEGATIVE = "negative_text";
    private static final String LAYOUT = "layout";
    private static final String DISMISS = "dismiss_on_click";

    public SharedViewModel sink;

    public enum DialogEventType {
        POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, NEUTRAL_BUTTON_CLICKED, DIALOG_SHOWN
    }

    public static final class DialogEvent {
        public final String tag;
        public final DialogEventType type;

        public DialogEvent(String tag, DialogEventType type) {
            this.tag = tag;
            this.type = type;
        }
    }

    public static class SharedViewModel extends ViewModel {
        /**
         * No replay: events sent while no one is subscribed are dropped.
         */
        public final PublishSubject<DialogEvent> events = PublishSubject.create();
    }

    /**
     * A layout of 0 means no custom view; see buildDialog.
     */
    public static TextInputDialogFragment newInstance(String title, String message, String positiveText,
                                                      String negativeText, int layout, boolean dismissOnClick) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(POSITIVE, positiveText);
        args.putString(NEGATIVE, negativeText);
        args.putInt(LAYOUT, layout);
        args.putBoolean(DISMISS, dismissOnClick);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getTag is null when the fragment was shown without a tag, and the event then carries a null
     * tag.
     */
    public DialogEvent createEvent(DialogEventType type) {
        return new DialogEvent(getTag(), type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sink = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        Bundle args = requireArguments();
        // The neutral text is always null on this path, so the dialog gets no neutral button. The
        // int layout is boxed, so a stored 0 reaches buildDialog as 0 and adds no view.
        return buildDialog(args.getString(TITLE), args.getString(MESSAGE), args.getInt(LAYOUT),
                args.getString(POSITIVE), args.getString(NEGATIVE), null, args.getBoolean(DISMISS));
    }

    /** An alert whose button clicks go out as events (subclasses with their own texts use it). */
    public AlertDialog buildDialog(String title, String message, Integer layout, String positiveText,
                                   String negativeText, String neutralText, boolean dismissOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message);
        // The null check is for callers passing a boxed value. A 0 is treated as no layout, since
        // resource ids are never 0.
        if (layout != null && layout != 0) {
            builder.setView(layout);
        }
        // Listeners are set after showing (DialogShowListener), so a click need not close it.
        if (!TextUtils.isEmpty(positiveText)) {
            // Skipped when the text is null or empty. For example, a null negativeText gives a
            // dialog with only the positive button.
            builder.setPositiveButton(positiveText, null);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, null);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, null);
        }
        AlertDialog dialog = builder.create();
        // The show listener gets the fragment, the dialog and dismissOnClick, so it can reach the
        // buttons that exist only once the dialog is shown.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, dismissOnClick));
        return dialog;
    }
}
