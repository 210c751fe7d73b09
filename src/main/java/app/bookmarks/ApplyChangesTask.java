/*
 * RxJava action that closes the bookmark edit dialog with an OK result. The result intent carries
 * the edited bookmark, so a caller can pass run() wherever a completion callback is expected and
 * the dialog's result receiver gets the bookmark back.
 */
package app.bookmarks;

import android.content.Intent;

import app.dialogs.IntentResultCallback;
import io.reactivex.rxjava3.functions.Action;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

public final class ApplyChangesTask implements Action {
    public final BookmarkEditDialog presenter;
    public final BrowserBookmark newBookmark;

    public ApplyChangesTask(BookmarkEditDialog dialogPresenter, BrowserBookmark browserBookmark) {
        this.presenter = dialogPresenter;
        this.newBookmark = browserBookmark;
    }


    @Override
    public final void run() {
        BookmarkEditDialog dialogPresenter = this.presenter;
        BrowserBookmark browserBookmark = this.newBookmark;

        // The action string identifies the kind of result for whoever reads it. The bookmark
        // travels under the "bookmark" extra key, and the reading side has to use the same key.
        Intent intent = new Intent("result_action_apply_changes");
        intent.putExtra("bookmark", browserBookmark);
        dialogPresenter.finishWithResult(intent, IntentResultCallback.ResultCode.OK);
    }
}
