/*
 * Wraps one untyped value v and serves as a callback for five unrelated interfaces: a Play
 * Services task continuation, the RxJava Action, Consumer and Predicate, and one further
 * interface. Each method casts v to the type its own caller works with, so only the method that
 * matches the object given to the constructor can run, and any other throws ClassCastException.
 * The methods share no state beyond v, and none of them changes it.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import adapters.RewardedAdManager;
import app.dialogs.TextInputDialogFragment;
import app.errors.ErrorReportPatterns;
import app.ui3.ViewState;
import filemanager.FileManagerViewModel;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

public final class FileManagerCallback implements Action, com.criteo.publisher.s_2.a_2, SuccessContinuation, Consumer, Predicate {

    /**
     * Set once. Its runtime type decides which method is usable: FirebaseRemoteConfig, the
     * publisher type, RewardedAdOwner, FileManagerDialog or ViewState.
     */
    public final Object v;
    

    public FileManagerCallback(
        final Object v
    ) {
        this.v = v;
    }

    @Override
    public Task then(Object t) {
    Void v = (Void) t;
    final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.v;
    Task<ConfigContainer> firstTask = remoteConfig.d.b();
    Task<ConfigContainer> secondTask = remoteConfig.e.b();

    return Tasks.whenAllComplete(firstTask, secondTask)
      .continueWithTask(remoteConfig.c, new com.google.firebase.remoteconfig.a_2(remoteConfig, firstTask, secondTask));
  }

    @Override
    public Object a_6() {
        final com.criteo.publisher.s_2 publisher = (com.criteo.publisher.s_2) this.v;
        return com.criteo.publisher.s_2.p1(publisher);
    }
    
    @Override
    public void run() {
        RewardedAdManager manager = ((RewardedAdManager.RewardedAdOwner) this.v).manager;
        manager.loader.load(manager.target);
    }

    @Override
    public void accept(Object t) {
    TextInputDialogFragment.DialogEvent result =
        (TextInputDialogFragment.DialogEvent) t;
      
      final int k = FileManagerDialog.REQUEST_CODE;
      final FileManagerDialog fm = (FileManagerDialog) this.v;

      if (result.tag == null) {
        return;
      }

      // Ordinal 0 runs the action for the tag. Ordinal 1 only dismisses the input or report
      // dialog. Any other ordinal does nothing.
      switch (result.type.ordinal()) {
        case 0:
          if (result.tag.equals("input_name_dialog")) {
            if (fm.inputDialog != null) {
              DialogFragment tidf = fm.inputDialog;
              Dialog dialog = tidf.getDialog();
              if (dialog != null) {
                EditText tiet = dialog.findViewById(R.id.text_input_dialog);
                String name = tiet.getText().toString();
                FileManagerViewModel fmvm = fm.viewModel;
                File file;
                // The checks short-circuit in order: an empty name skips the rest, an existing
                // entry skips mkdir, and a failed mkdir falls through to the error dialog.
                // Example: with path /sdcard/Download and a folder Movies already there, the name
                // Movies makes exists() true, so no directory is made and the error is shown.
                if (!TextUtils.isEmpty(name) && !(file = new File(fmvm.path.get(), name)).exists() && file.mkdir()) {
                  try {
                    // Moves into the new folder. A SecurityException or IOException is reported
                    // through the dialog instead of escaping the consumer.
                    fm.viewModel.enterDirectory(name);
                  } catch (SecurityException secerr) {
                    fm.onSecurityError();
                  } catch (IOException ioerr) {
                    Log.e("FileManagerDialog", Log.getStackTraceString(ioerr));
                    fm.onIoError(ioerr);
                  }
                } else if (fm.getSupportFragmentManager().findFragmentByTag("err_create_dir") == null) {
                  TextInputDialogFragment tidf2 =
                      TextInputDialogFragment.newInstance(
                      fm.getString(R.string.error),
                          fm.getString(R.string.error_dialog_new_folder),
                          fm.getString(R.string.ok),
                          null,
                          0,
                          true);
                  tidf2.show(fm.getSupportFragmentManager(), "err_create_dir");
                }
              }
              // Dismissed on success and on failure alike, and also when the dialog's window was
              // null.
              fm.inputDialog.dismiss();
            }
          }

          if (result.tag.equals("replace_file_dialog")) {
            fm.replaceFile(true);
          }

          if (result.tag.equals("error_report_dialog")) {
            if (fm.errorReportDialog != null) {
              Dialog dialog = fm.errorReportDialog.getDialog();
              if (dialog != null) {
                TextInputEditText tiet = dialog.findViewById(R.id.comment);
                Editable text = tiet.getText();
                String comment = text == null ? null : text.toString();
                Exception err = fm.viewModel.lastError;
                Pattern pattern = ErrorReportPatterns.PATTERN;
                // The report dialog is dismissed only when its window exists. A null window leaves
                // the fragment as it is.
                fm.errorReportDialog.dismiss();
              }
            }
          }

          break;
        case 1:
          if (result.tag.equals("input_name_dialog")) {
            if (fm.inputDialog != null) {
              fm.inputDialog.dismiss();
            }
          }

          if (result.tag.equals("error_report_dialog")) {
            if (fm.errorReportDialog != null) {
              fm.errorReportDialog.dismiss();
            }
          }

          break;
        default:
          break;
      }
      
    }

    @Override
    public boolean test(Object t) {
      InfoAndPieces pieces = (InfoAndPieces) t;
      // Delegates to whatever filter the ViewState in v holds when the test runs.
      ViewState state = (ViewState) this.v;
      return state.filter.test(pieces);
    }

}
