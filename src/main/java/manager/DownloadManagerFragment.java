package manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.R;

import app.callbacks.DialogActionHandler;
import app.dialogs.PermissionDeniedDialog;
import app.dialogs.TextInputDialogFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The download manager's main screen shell: the storage permission it writes with (asked again
 * from the "denied" dialog) and the About dialog; its dialog events go to DialogActionHandler.
 */
public class DownloadManagerFragment extends Fragment {

    public DialogFragment permDeniedDialog;
    public DialogFragment aboutDialog;
    public ActivityResultLauncher<String> storagePermissionLauncher;
    private final CompositeDisposable shellDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permDeniedDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("perm_denied_dialog");
        aboutDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("about_dialog");
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted && getChildFragmentManager().findFragmentByTag("perm_denied_dialog") == null) {
                permDeniedDialog = PermissionDeniedDialog.newInstance();
                permDeniedDialog.show(getChildFragmentManager(), "perm_denied_dialog");
            }
        });
        // Public folders need the permission only before Android 10
        if (savedInstanceState == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        shellDisposables.add(new ViewModelProvider(requireActivity()).get(TextInputDialogFragment.SharedViewModel.class)
                .events.subscribe(new DialogActionHandler(this, 7)));
    }

    @Override
    public void onStop() {
        shellDisposables.clear();
        super.onStop();
    }

    public void showAbout() {
        if (getChildFragmentManager().findFragmentByTag("about_dialog") == null) {
            aboutDialog = TextInputDialogFragment.newInstance(getString(R.string.about), null, getString(R.string.ok),
                    getString(R.string.about_changelog), R.layout.dialog_dm_about, true);
            aboutDialog.show(getChildFragmentManager(), "about_dialog");
        }
    }
}
