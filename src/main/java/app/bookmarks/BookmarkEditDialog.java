/*
 * Edits one stored bookmark in a dialog fragment and reports the outcome to the hosting activity.
 * Saving, deleting and the negative button all end in finishWithResult, which passes an Intent
 * named for the action and then dismisses the dialog. Database work runs on the IO scheduler and
 * its results come back on the main thread.
 */
package app.bookmarks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

import java.util.Collections;

import app.dialogs.IntentResultCallback;
import injection.Injector;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The edit dialog of one bookmark: save (positive), cancel (negative) and delete (neutral). Its result
 * goes to the hosting activity as an IntentResultCallback.
 */
public final class BookmarkEditDialog extends DialogFragment implements IntentResultCallback {
    public AlertDialog dialog;
    public BrowserBookmark bookmark;
    public EditText nameField;
    public EditText urlField;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static BookmarkEditDialog newInstance(BrowserBookmark bookmark) {
        BookmarkEditDialog fragment = new BookmarkEditDialog();
        Bundle args = new Bundle();
        // The bookmark goes in the arguments, so it is still there when the system recreates the
        // fragment; a plain field would be lost.
        args.putParcelable("bookmark", bookmark);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bookmark = requireArguments().getParcelable("bookmark");
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edit_bookmark, null);
        nameField = view.findViewById(R.id.bookmark_name);
        urlField = view.findViewById(R.id.bookmark_url);
        // After recreation the fields restore their own text, and filling them again would
        // overwrite what the user typed.
        if (savedInstanceState == null && bookmark != null) {
            nameField.setText(bookmark.name);
            urlField.setText(bookmark.url);
        }
        // The buttons get their listeners once shown (DialogShowListener), so a failed check keeps
        // the dialog open.
        dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.browser_bookmark_edit)
                .setView(view)
                .setPositiveButton(R.string.browser_bookmark_save, null)
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.delete, null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.setOnKeyListener(new DialogKeyListener(this));
        return dialog;
    }

    // Positive button: the edited bookmark replaces the old one.
    public void applyChanges() {
        // The URL is trimmed and must not be empty; an empty one puts an error on the field and
        // leaves the dialog open with nothing saved.
        String url = urlField.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            urlField.setError(getString(R.string.browser_bookmark_url_empty));
            return;
        }
        // The new bookmark keeps the original date added, so only the name and the URL change.
        BrowserBookmark newBookmark = new BrowserBookmark(url, nameField.getText().toString().trim(), bookmark.dateAdded);
        DataRepository repository = Injector.provideRepository(requireContext());
        // When the URL is unchanged, only the add runs. When it changes, the old bookmark is
        // deleted first, and andThen starts the add only after the delete succeeds, so a failed
        // delete skips the add and goes to the error branch.
        Completable change = url.equals(bookmark.url)
                ? Completable.fromSingle(repository.database.bookmarkDao().add(newBookmark))
                : Completable.fromSingle(repository.database.bookmarkDao().delete(Collections.singletonList(bookmark)))
                        .andThen(Completable.fromSingle(repository.database.bookmarkDao().add(newBookmark)));
        // Failure is also reported with ResultCode.OK, so the activity tells success from failure
        // by the action name.
        disposables.add(change.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplyChangesTask(this, newBookmark),
                        error -> finishWithResult(new Intent("result_action_apply_changes_failed"), ResultCode.OK)));
    }

    // Neutral button: the bookmark is deleted.
    public void deleteBookmark() {
        DataRepository repository = Injector.provideRepository(requireContext());
        // The deleted count is not read, so deleting zero rows reports the same success action as
        // deleting one.
        disposables.add(repository.database.bookmarkDao().delete(Collections.singletonList(bookmark))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> finishWithResult(new Intent("result_action_delete_bookmark"), ResultCode.OK),
                        error -> finishWithResult(new Intent("result_action_delete_bookmark_failed"), ResultCode.OK)));
    }

    /**
     * If the fragment is no longer attached, getActivity returns null, the instanceof check fails
     * and only the dismissal happens. dismissAllowingStateLoss avoids the exception that dismiss
     * throws after the activity has saved its state.
     */
    public void finishWithResult(Intent intent, ResultCode resultCode) {
        if (getActivity() instanceof IntentResultCallback) {
            ((IntentResultCallback) getActivity()).launchIntent(intent, resultCode);
        }
        dismissAllowingStateLoss();
    }

    // Negative button (app dispatcher a_2 kind 1): the dialog closes without a change.
    @Override
    public void launchIntent(Intent result, ResultCode resultCode) {
        finishWithResult(result, resultCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending subscription, so a save or delete still running does not
        // call back into the destroyed fragment.
        disposables.clear();
    }
}
