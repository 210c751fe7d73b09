/*
 * An activity that shows the folder held by a FileManagerViewModel and lets the user create a
 * folder or name a new file. It returns the chosen location as the data of its result. The view
 * model is built from the FileManagerConfig in the starting intent and owns the current path and
 * the listing. The activity observes that listing, sorts it and hands it to a FileManagerAdapter.
 * Text typed into the input dialogs comes back as events on a shared view model and goes to a
 * FileManagerCallback. Every successful exit sets RESULT_OK with a Uri and finishes.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.paypal.android.platform.authsdk.splitlogin.ui.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialogs.TextInputDialogFragment;
import app.listeners.FileManagerCallback;
import filemanager.FileManagerViewModel;
import filemanager.FileManagerViewModelFactory;
import filemanager.FileNode;
import filemanager.FileNodeComparator;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Picks a folder (or a file, or names a new one) in the device's storage: navigate, create a
 * folder, choose; or hand over to the system's file manager. The choice is the result's data.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.ViewHolder.ClickListener {

    /**
     * Key under which the starting intent must carry a FileManagerConfig. onCreate dereferences it
     * at once.
     */
    public static final String TAG_CONFIG = "config";
    public static final int REQUEST_CODE = 1;

    public FileManagerViewModel viewModel;
    public Binding binding;
    public TextInputDialogFragment inputDialog;
    public DialogFragment errorReportDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Binding {
        public final View layout;
        public final TextView path;
        public final EditText fileName;
        public final RecyclerView list;

        Binding(AppCompatActivity activity) {
            layout = activity.findViewById(R.id.layout);
            path = activity.findViewById(R.id.path);
            fileName = activity.findViewById(R.id.file_name_input);
            list = activity.findViewById(R.id.file_list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager);
        binding = new Binding(this);
        FileManagerConfig config = getIntent().getParcelableExtra(TAG_CONFIG);
        // The ViewModelProvider keeps the same view model across configuration changes. The
        // factory's config and start path therefore apply only when the view model is first
        // created, and the current path survives a rotation.
        viewModel = new ViewModelProvider(this, new FileManagerViewModelFactory(getApplicationContext(), config,
                config.initialPath)).get(FileManagerViewModel.class);
        // After recreation the fragment manager restores any input dialog that was showing.
        // Looking it up by tag links the field back to that dialog instead of making a second one.
        inputDialog = (TextInputDialogFragment) getSupportFragmentManager().findFragmentByTag("input_name_dialog");
        FileManagerAdapter adapter = new FileManagerAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // Each new listing is copied before sorting, so the list the LiveData holds is not
        // reordered. The path label is refreshed in the same step, so it matches the rows on
        // screen.
        viewModel.files.observe(this, nodes -> {
            List<FileNode> sorted = new ArrayList<>(nodes);
            Collections.sort(sorted, new FileNodeComparator());
            adapter.submitList(sorted);
            binding.path.setText(viewModel.path.get());
        });
        // Only mode 2 shows the name field. The config's suggested name is put into the field even
        // when it is hidden.
        binding.fileName.setVisibility(config.mode == 2 ? View.VISIBLE : View.GONE);
        binding.fileName.setText(config.fileName);
        findViewById(R.id.new_folder).setOnClickListener(v -> {
            // The tag check stops repeated taps from stacking several new-folder dialogs.
            if (getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null) {
                inputDialog = TextInputDialogFragment.newInstance(getString(R.string.dialog_new_folder_title), null,
                        getString(R.string.ok), getString(R.string.cancel), R.layout.dialog_text_input, false);
                inputDialog.show(getSupportFragmentManager(), "input_name_dialog");
            }
        });
        findViewById(R.id.system_file_manager).setOnClickListener(new a_2(this, 1));
        findViewById(R.id.choose).setOnClickListener(v -> choose());
        // Obtained with this activity as the owner, so any caller that asks this activity's
        // provider for the same class gets the same instance. The subscription is disposed in
        // onDestroy.
        disposables.add(new ViewModelProvider(this).get(TextInputDialogFragment.SharedViewModel.class)
                .events.subscribe(new FileManagerCallback(this)));
    }

    /** A folder is chosen as it is shown; a new file is created under the name typed. */
    private void choose() {
        FileManagerConfig config = viewModel.config;
        // Mode 1 returns the folder currently shown as a file Uri. Mode 2 continues only when a
        // name has been typed. In any other mode the button does nothing.
        if (config.mode == 1) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(viewModel.path.get()))));
            finish();
        } else if (config.mode == 2 && checkFileName()) {
            replaceFile(false);
        }
    }

    /**
     * Sets an error on the name field and returns false when it is blank. A name made only of
     * spaces passes, because TextUtils.isEmpty checks only the length.
     */
    public boolean checkFileName() {
        if (TextUtils.isEmpty(binding.fileName.getText())) {
            binding.fileName.setError(getString(R.string.download_error_empty_name));
            return false;
        }
        return true;
    }

    /** Creates the named file, replacing one of that name only when asked. */
    public void replaceFile(boolean replace) {
        String name = binding.fileName.getText().toString();
        // If replace is false and a file with that name, such as a.txt, already exists in the
        // shown folder, this shows a yes/no dialog unless one is already open. The file is then
        // created only by a call with replace set to true.
        if (!replace && new File(viewModel.path.get(), name).exists()) {
            if (getSupportFragmentManager().findFragmentByTag("replace_file_dialog") == null) {
                TextInputDialogFragment.newInstance(getString(R.string.replace_file_dialog_title), name,
                        getString(R.string.yes), getString(R.string.no), 0, true)
                        .show(getSupportFragmentManager(), "replace_file_dialog");
            }
            return;
        }
        // createFile can return null, which is reported with a toast while the activity stays
        // open. A SecurityException is shown as the permission message instead of crashing.
        try {
            Uri uri = viewModel.createFile(name);
            if (uri == null) {
                Toast.makeText(this, R.string.unable_to_create_file, Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().setData(uri));
            finish();
        } catch (SecurityException e) {
            showPermissionDenied();
        }
    }

    public void onFileSelected() {
    }

    public void showPermissionDenied() {
        Toast.makeText(this, R.string.perm_denied_title, Toast.LENGTH_SHORT).show();
    }

    public void onSecurityError() {
        showPermissionDenied();
    }

    public void onIoError(Exception e) {
        showError(e);
    }

    public void showError(Exception e) {
        // The exception is kept in the view model, which outlives a configuration change.
        viewModel.lastError = e;
        Toast.makeText(this, getString(R.string.error) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** The system file manager's choice (a_2 kind 1) is the result as it is. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A cancel, or a result without data, leaves this activity
        // open so the user can pick again.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(RESULT_OK, new Intent().setData(data.getData()));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes the subscription but leaves the container reusable. Doing it here stops
        // events from reaching a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
