/*
 * Collects the link, file name and checksum for a new download in an AlertDialog. The fields and
 * the view model stay in sync both ways: text watchers copy each edit into viewModel.params, and a
 * property callback on params runs showParams to copy values back into the fields. A link can also
 * come from ClipboardDialog and a user agent from a text-input dialog, each through an
 * activity-scoped subject. connect checks the link before the view model fetches the file's
 * details; onDestroy removes the subscriptions and the callback.
 */
package download;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.calmenix.makkitvseries.ui.streaming.StreamingActionClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.paypal.pyplcheckout.ui.feature.home.customviews.t_2;

import adddownload.AddDownloadViewModel;
import app.dialogs.TextInputDialogFragment;
import dialogs.ClipboardDialog;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Adds a download by link: the link (pasted from the clipboard), the file name and checksum; OK is
 * StreamingActionClickListener kind 3, the user agent button t_2 kind 1.
 */
public class AddDownloadDialog extends DialogFragment {

    private static final String TAG_INIT_PARAMS = "init_params";

    public AppCompatActivity activity;
    public AlertDialog alert;
    public Binding binding;
    public AddDownloadViewModel viewModel;
    /**
     * Never assigned in this class; while it is null, user agent events are ignored.
     */
    public TextInputDialogFragment userAgentDialog;
    // The user agents the spinner offers (SearchObserver case 3 fills it).
    public final java.util.List<filter.FilterOption> fontOptions = new java.util.ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so that onDestroy can unregister the same instance that was registered on params.
     */
    private Observable.OnPropertyChangedCallback paramsCallback;

    public static final class Binding {
        public final View root;
        public final TextInputLayout urlLayout;
        public final EditText url;
        public final TextInputLayout nameLayout;
        public final EditText name;
        public final EditText checksum;
        public final TextView info;
        public final Spinner fontSpinner;

        Binding(View root) {
            this.root = root;
            urlLayout = root.findViewById(R.id.url_layout);
            url = root.findViewById(R.id.url);
            nameLayout = root.findViewById(R.id.name_layout);
            name = root.findViewById(R.id.name);
            checksum = root.findViewById(R.id.checksum);
            info = root.findViewById(R.id.info);
            fontSpinner = root.findViewById(R.id.font_spinner);
        }
    }

    /**
     * The params travel in the arguments bundle, so they survive the system recreating the
     * fragment.
     */
    public static AddDownloadDialog newInstance(AddInitParams params) {
        AddDownloadDialog dialog = new AddDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable(TAG_INIT_PARAMS, params);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (AppCompatActivity) requireActivity();
        // Scoped to this fragment, so params outlive configuration changes that recreate the
        // dialog.
        viewModel = new ViewModelProvider(this).get(AddDownloadViewModel.class);
        // Initialised only on first creation; after recreation the retained view model keeps the
        // user's edits.
        if (savedInstanceState == null) {
            AddInitParams init = requireArguments().getParcelable(TAG_INIT_PARAMS);
            viewModel.init(init != null ? init : new AddInitParams());
        }
        binding = new Binding(getLayoutInflater().inflate(R.layout.dialog_add_download, null));
        // Fills the fields before the watchers are attached, so this first fill does not write the
        // same values back into params.
        showParams();
        // The watchers copy edits into params without notifying, so typing does not trigger
        // showParams.
        watch(binding.url, text -> viewModel.params.url = text);
        watch(binding.name, text -> viewModel.params.fileName = text);
        watch(binding.checksum, text -> viewModel.params.checksum = text);
        paramsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showParams();
            }
        };
        // Any property change on params, whatever its id, refreshes all the fields and the size
        // text.
        viewModel.params.addOnPropertyChangedCallback(paramsCallback);
        binding.root.findViewById(R.id.paste).setOnClickListener(v -> {
            // The tag check stops repeated taps from stacking two clipboard dialogs.
            if (getChildFragmentManager().findFragmentByTag("url_clipboard_dialog") == null) {
                ClipboardDialog.newInstance().show(getChildFragmentManager(), "url_clipboard_dialog");
            }
        });
        binding.root.findViewById(R.id.user_agent).setOnClickListener(new t_2(this, 1));
        // Both subjects live in activity-scoped view models shared with the dialogs that emit
        // them; each subscription lasts until onDestroy clears it.
        disposables.add(new ViewModelProvider(activity).get(ClipboardDialog.SharedViewModel.class)
                .events.subscribe(this::onClipboardEvent));
        disposables.add(new ViewModelProvider(activity).get(TextInputDialogFragment.SharedViewModel.class)
                .events.subscribe(this::onDialogEvent));
        // The positive button gets a null listener here; its real listener is installed by the
        // show listener below.
        alert = new AlertDialog.Builder(activity)
                .setTitle(R.string.add_download)
                .setView(binding.root)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Set after showing, so that a failed check leaves the dialog open
        alert.setOnShowListener(d -> alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new StreamingActionClickListener(this, 3)));
        // Connects at once only on first creation, and only when the initial params already carry
        // a link.
        if (savedInstanceState == null && !TextUtils.isEmpty(viewModel.params.url)) {
            connect();
        }
        return alert;
    }

    /**
     * A pasted link, as app.callbacks.DialogActionHandler kind 5 takes it: that dispatcher also
     * serves the bookmarks screen, which is not in the build yet, and this dialog is on the way
     * of every download.
     */
    private void onClipboardEvent(ClipboardDialog.Event event) {
        if ("url_clipboard_dialog".equals(event.dialogTag) && !TextUtils.isEmpty(event.text)) {
            viewModel.params.url = event.text;
            // Notifying params runs paramsCallback, which copies the new link into the url field;
            // the url watcher then writes the same text back, so params keeps the pasted link.
            viewModel.params.notifyPropertyChanged(29);
            // Auto-connect is on by default while the preference has never been set.
            if (viewModel.settings.preferences.getBoolean(getString(R.string.pref_key_auto_connect), true)) {
                connect();
            }
        }
    }

    private void onDialogEvent(TextInputDialogFragment.DialogEvent event) {
        // Acts only on the OK press of the dialog tagged "add_user_agent_dialog"; other tags and
        // button types are ignored.
        if ("add_user_agent_dialog".equals(event.tag) && userAgentDialog != null
                && event.type == TextInputDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED) {
            Dialog dialog = userAgentDialog.getDialog();
            // The text is read from the dialog's own view; if the dialog is gone or has no such
            // input, nothing changes.
            EditText input = dialog == null ? null : dialog.findViewById(R.id.text_input_dialog);
            // Empty input keeps the previous user agent instead of clearing it.
            if (input != null && !TextUtils.isEmpty(input.getText())) {
                viewModel.params.userAgent = input.getText().toString();
            }
        }
    }

    private interface TextSink {
        void set(String text);
    }

    /**
     * Only afterTextChanged is used, so the sink gets the full text after each change, whether it
     * comes from typing or from setText.
     */
    private static void watch(EditText view, TextSink sink) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sink.set(s.toString());
            }
        });
    }

    private void showParams() {
        setText(binding.url, viewModel.params.url);
        setText(binding.name, viewModel.params.fileName);
        setText(binding.checksum, viewModel.params.checksum);
        // A size of zero or less shows an empty line; a positive size is formatted for the
        // device's locale.
        binding.info.setText(viewModel.params.size > 0
                ? Formatter.formatFileSize(requireContext(), viewModel.params.size) : "");
    }

    private static void setText(EditText view, String text) {
        // TextUtils.equals treats two nulls as equal and otherwise compares content, so unchanged
        // text is not set again and the cursor stays where the user left it.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /** The link must be a web address; its error shows under the field. */
    public boolean checkInput() {
        if (!URLUtil.isNetworkUrl(viewModel.params.url)) {
            binding.urlLayout.setErrorEnabled(true);
            binding.urlLayout.setError(getString(R.string.add_download_error_invalid_url));
            binding.urlLayout.requestFocus();
            return false;
        }
        binding.urlLayout.setErrorEnabled(false);
        binding.urlLayout.setError(null);
        return true;
    }

    /** Fetches the size and name of the file behind the link. */
    public void connect() {
        // An invalid link stops here with its error shown, and no fetch starts.
        if (checkInput()) {
            viewModel.startFetchTask();
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes both subscriptions, so events from the activity-scoped subjects no longer
        // reach this dialog.
        disposables.clear();
        // params belongs to a view model that can outlive this fragment, and a callback left on it
        // would keep refreshing a destroyed dialog's views; the null checks cover a destroy that
        // happens before onCreateDialog ran.
        if (viewModel != null && paramsCallback != null) {
            viewModel.params.removeOnPropertyChangedCallback(paramsCallback);
        }
        super.onDestroy();
    }
}
