/*
 * Callback object with two separate roles, chosen by what its owner and payload are. As a
 * popup-menu listener, owner is the bookmarks activity and payload is the bookmark whose row menu
 * was opened; the chosen menu item edits, deletes or shares that bookmark. As a comment callback,
 * owner is an AdController2 and payload is an Integer comment id; execute() then deletes that
 * comment through the API.
 */
package app.bookmarks;

import android.content.Intent;
import android.view.MenuItem;

import app.vallevo.dialogs.AdController2;
import vallevo.CommentDeleteObserver;
import comments.CommentAdapter;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.regex.Pattern;

import androidx.appcompat.widget.PopupMenu;
import utils.Utils;

public final class BookmarkMenuHandler implements PopupMenu.OnMenuItemClickListener, CommentAdapter.CommentCallback {
    public final Object owner;

    public final Comparable payload;

    public BookmarkMenuHandler(Comparable comparable, Object obj) {
        this.owner = obj;
        this.payload = comparable;
    }

    // The comment adapter calls this callback under onCommentsChanged.
    @Override
    public void onCommentsChanged() {
        execute();
    }

    @Override
    public void execute() {
        final AdController2 owner = (AdController2) this.owner;
        // Unboxing cast, so payload must be an Integer on this path, and a null payload throws.
        int id = (Integer) payload;
        String token = owner.authManager.getSession().getToken();
        // The request runs on the IO scheduler and the observer runs on the Android main thread,
        // so the observer can update views.
        owner.repository.api.deleteComment(id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentDeleteObserver(owner));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final BrowserBookmarksActivity bookmarksActivity = (BrowserBookmarksActivity) owner;
        // If owner is null, every action is skipped but the click is still reported as consumed.
        if (bookmarksActivity != null) {
            int itemId = menuItem.getItemId();
            final BrowserBookmark bookmark = (BrowserBookmarkItem) payload;
            if (itemId == R.id.edit_bookmark_menu) {
                final Intent intent = new Intent(bookmarksActivity, EditBookmarkActivity.class);
                intent.putExtra("bookmark", bookmark);
                // The edit screen's result comes back through the activity's result launcher
                // rather than through this handler.
                bookmarksActivity.resultLauncher.launch(intent, null);

            } else if (itemId == R.id.delete_bookmark_menu) {
                // Deletion reuses the bulk delete path with a one-element list.
                bookmarksActivity.deleteBookmarks(Collections.singletonList(bookmark));
            } else if (itemId == R.id.share_bookmark_menu) {

                final String url = bookmark.url;
                final String sharePrefix = "url";
                Pattern p = Utils.PATTERN;
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharePrefix);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
                // Wrapping the send intent in a chooser lets the user pick a target app, with the
                // activity's "share via" string as the chooser title.
                bookmarksActivity.startActivity(Intent.createChooser(intent, bookmarksActivity.getString(R.string.share_via)));
            }
        }
        // Returns true for every item, including ids not handled above, so the menu treats each
        // click as consumed.
        return true;
    }
}
