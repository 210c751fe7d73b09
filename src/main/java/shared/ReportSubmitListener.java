/*
 * On click, sends the text typed in the field to the server's report call, with the session token
 * and the series title. The call runs on the io scheduler and its result is handled on the main
 * thread. On success the dialog closes and a toast confirms. On failure the error is only logged,
 * so the dialog stays open with its text.
 */
package shared;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/** Send in a series' report dialog: the typed report goes to the server under the series' name. */
public final class ReportSubmitListener implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final EditText field;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    public ReportSubmitListener(ValleVoActivity activity, EditText field, String title, Dialog dialog, int kind) {
        this.activity = activity;
        this.field = field;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The field's text and the token are read when the click happens, not when the listener is
        // built.
        activity.dataRepository.api.sendReport(activity.adsConfig.getSession().getToken(), title, field.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(report -> {
                    // As the other report dialogs: only a sent report closes the dialog.
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
                }, error -> Timber.d(error));
    }
}
