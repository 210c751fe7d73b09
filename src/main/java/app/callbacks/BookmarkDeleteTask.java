/*
 * Runs one of two follow-up steps for an RxJava chain: as a Consumer it shows a Snackbar counting
 * deleted browser bookmarks, and as an Action it saves a Stream through a view model's DAO. Both
 * fields change type with the role, so an instance works only through the interface matching its
 * constructor arguments.
 */
package app.callbacks;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.bookmarks.BrowserBookmarksActivity;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class BookmarkDeleteTask implements Action, Consumer {

    public final Object owner;
    public final Object bookmarks;

    public BookmarkDeleteTask(Object streamingDetailViewModel, Object bookmarkStreamList) {
        owner = streamingDetailViewModel;
        bookmarks = bookmarkStreamList;
    }

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        BrowserBookmarksActivity browserBookmarksActivity = (BrowserBookmarksActivity) owner;
        // The plural form comes from the list size, not from the Integer received; e.g. a 3-item
        // list selects the form for 3.
        String quantityString = browserBookmarksActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, ((List) bookmarks).size());
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(browserBookmarksActivity.binding.coordinatorLayout, quantityString, -1).show();
    }

    @Override
    public void run() {
        ((StreamingDetailViewModel) owner).repository.streamDao.save((Stream) bookmarks);
    }
}
