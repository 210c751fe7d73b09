/*
 * Sends the report through the comment repository's API with three values: the signed-in session's
 * token, the episode title and the typed text. The request runs on the io scheduler and the answer
 * comes back on the main thread, where a ReportObserver gets it along with the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Send in an episode's report dialog: the report goes to the server under the episode's title. */
public final class CommentSubmitClickListener implements View.OnClickListener {
    public final AdController2.AdResultHandler handler;
    public final EditText field;
    public final String title;
    public final Dialog dialog;

    public CommentSubmitClickListener(AdController2.AdResultHandler handler, EditText field, String title, Dialog dialog) {
        this.handler = handler;
        this.field = field;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdController2 adapter = handler.adapter;
        // The token is read at click time, not when the listener is built. The text goes out as
        // typed: it is not trimmed here.
        adapter.commentRepository.api.sendReport(adapter.authSession.getSession().getToken(), title, field.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportObserver(handler, dialog));
    }
}
