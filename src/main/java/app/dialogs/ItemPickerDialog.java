/*
 * Shows a single-choice list in an AlertDialog, reading its title and entries from the fragment
 * arguments. The SelectionSink view model comes from the activity's ViewModelProvider, so every
 * picker in one activity shares one Publisher and its PublishSubject. The click listener sends
 * each pick there. Subscribers tell picks apart by the tag. A PublishSubject only delivers to
 * observers subscribed at the moment of the pick.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A list to pick one item from (arguments "title" and "items"); the pick goes out through the
 * activity's SelectionSink as an ItemSelection keyed by the fragment's tag (ItemClickListener).
 */
public class ItemPickerDialog extends DialogFragment {

    public ArrayAdapter<CharSequence> items;
    public SelectionSink sink;

    public static final class ItemSelection {
        public String tag;
        public String value;
    }

    public static final class Publisher {
        /**
         * Keeps no past values, so a pick made while nothing is subscribed is lost.
         */
        public final PublishSubject<ItemSelection> selections = PublishSubject.create();

        public void publish(ItemSelection selection) {
            selections.onNext(selection);
        }
    }

    public static class SelectionSink extends ViewModel {
        public final Publisher publisher = new Publisher();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so the sink outlives the dialog and survives a configuration
        // change.
        sink = new ViewModelProvider(requireActivity()).get(SelectionSink.class);
        Bundle args = requireArguments();
        // Each entry is shown in the platform's one-line text row, in the order of the "items"
        // array.
        items = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1,
                args.getCharSequenceArray("items"));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setAdapter(items, new ItemClickListener(this))
                .create();
    }
}
