/*
 * Lets the user pick one of the texts now on the clipboard. onCreateDialog reads the clip items
 * through getClipboardTexts and shows them as a list. A tap pushes an Event carrying this
 * fragment's tag and the chosen text into a PublishSubject held by an activity-scoped
 * SharedViewModel, where any subscriber in the same activity receives it.
 */
package dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Lists the clipboard's texts; the one picked goes out as an Event keyed by this dialog's tag.
 */
public class ClipboardDialog extends DialogFragment {

    public static final class Event {
        public final String dialogTag;
        public final String text;

        public Event(String dialogTag, String text) {
            this.dialogTag = dialogTag;
            this.text = text;
        }
    }

    /**
     * Obtained from the activity's ViewModelProvider, so the dialog and its listeners share one
     * instance; a PublishSubject keeps no past events, so only current subscribers see a pick.
     */
    public static class SharedViewModel extends ViewModel {
        public final PublishSubject<Event> events = PublishSubject.create();
    }

    public static ClipboardDialog newInstance() {
        return new ClipboardDialog();
    }

    /**
     * Items that coerce to null or empty text are skipped; a missing clipboard service or clip
     * gives an empty list.
     */
    public static List<CharSequence> getClipboardTexts(Context context) {
        List<CharSequence> texts = new ArrayList<>();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                CharSequence text = clip.getItemAt(i).coerceToText(context);
                if (text != null && text.length() > 0) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SharedViewModel sink = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // A snapshot taken when the dialog is built; later clipboard changes are not shown.
        CharSequence[] texts = getClipboardTexts(requireContext()).toArray(new CharSequence[0]);
        // getTag() is the tag this fragment was shown with, which lets a subscriber recognise its
        // own clipboard dialog.
        return new AlertDialog.Builder(requireActivity())
                .setItems(texts, (dialog, which) -> sink.events.onNext(new Event(getTag(), texts[which].toString())))
                .create();
    }
}
