/*
 * One class serves two callbacks, and which one is used depends on how it was built. As an Rx
 * error consumer it reports a failed bookmark delete on a BrowserBookmarksActivity. As a popup
 * menu listener it deletes a comment through the API, then removes it from a CommentAdapter and
 * tells the screen. The two Object fields hold different types in each role, so each callback
 * casts them back and needs an instance built for that role.
 */
package com.applovin.impl;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.calmenix.makkitvseries.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.bookmarks.BrowserBookmarksActivity;
import app.comments.Comment;
import comments.CommentAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * R8-merged lambdas: the bookmarks screen's answer to a failed delete of the bookmarks in b, and
 * (second constructor) a comment's popup menu, whose delete removes comment b of adapter a.
 */
public final class g20 implements Consumer<Throwable>, PopupMenu.OnMenuItemClickListener {
    public final Object a;
    public final Object b;

    public g20(Object owner, Object payload) {
        this.a = owner;
        this.b = payload;
    }

    public g20(CommentAdapter adapter, Comment comment) {
        this.a = adapter;
        this.b = comment;
    }

    @Override
    public void accept(Throwable error) {
        // a must be the activity and b the list of bookmarks; any other pairing throws
        // ClassCastException.
        BrowserBookmarksActivity activity = (BrowserBookmarksActivity) a;
        Timber.e(error, "Unable to delete bookmarks");
        // The plural form follows the number of bookmarks in b: a list of 1 picks the singular
        // text, and 3 picks the plural.
        String text = activity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, ((List<?>) b).size());
        Snackbar.make(activity.binding.coordinatorLayout, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Items other than delete return false, so the click is reported as unhandled.
        if (item.getItemId() != R.id.delete_menu) {
            return false;
        }
        CommentAdapter adapter = (CommentAdapter) a;
        Comment comment = (Comment) b;
        // The server deletes it; the screen's callback then loads the list again.
        adapter.repository.api.deleteComment(comment.getId(), adapter.sessions.getSession().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The comment leaves the local list only after the server confirms; on failure
                    // the list stays unchanged and the error is only logged.
                    adapter.comments.remove(comment);
                    adapter.notifyDataSetChanged();
                    // commentCallback is optional; with none set, only the adapter refreshes.
                    if (adapter.commentCallback != null) {
                        adapter.commentCallback.onCommentsChanged();
                    }
                }, error -> Timber.e(error, "Unable to delete the comment"));
        // Returns true at once, before the request finishes, to mark the click handled.
        return true;
    }
}
