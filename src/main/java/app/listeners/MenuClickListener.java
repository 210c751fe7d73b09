/*
 * One click listener shared by four kinds of view, with type choosing how target and data are cast
 * and used. Type 0 opens SettingsActivity from a movie row and dismisses a dialog. Type 1 opens a
 * bookmark popup menu. Type 2 opens a comment popup where the delete item appears only for the
 * comment's user. Any other type opens a detail screen for a Media item, chosen by its type
 * string.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.applovin.impl.g20;

import app.bookmarks.BookmarkAdapter;
import app.bookmarks.BookmarkMenuHandler;
import app.comments.Comment;
import comments.CommentAdapter;
import app.ui.media.MediaListAdapter;

public final class MenuClickListener implements View.OnClickListener {
    public final Object data;
    public final Object target;
    public final int type;

    /**
     * target and data are stored as Object and cast in onClick, so a pair that does not fit the
     * type fails with ClassCastException only when clicked.
     */
    public MenuClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        Context context2;
        int type = this.type;
        Object target = this.target;
        Object data = this.data;
        switch (type) {
            case 0:
                // Type 0: target is a MovieViewHolder whose adapter context starts
                // SettingsActivity, and data is the Dialog closed afterwards.
                MovieListAdapter.MovieViewHolder movieViewHolder = (MovieListAdapter.MovieViewHolder) target;
                MovieListAdapter movieListAdapter = movieViewHolder.adapter;
                context2 = movieListAdapter.context;
                context = movieListAdapter.context;
                Intent intent = new Intent(context, (Class<?>) SettingsActivity.class);
                context2.startActivity(intent);
                ((Dialog) data).dismiss();
                return;
            case 1:
                Context context3 = view.getContext();
                // Type 1: data is the BrowserBookmarkItem and target the BookmarkListener; both go
                // into a BookmarkMenuHandler attached to a popup anchored to the clicked view.
                p.i0_2 popupMenu = new p.i0_2(context3, view);
                popupMenu.b(R.menu.browser_bookmark_popup);
                BookmarkMenuHandler bookmarkMenuHandler = new BookmarkMenuHandler((BrowserBookmarkItem) data, (BookmarkAdapter.BookmarkListener) target);
                popupMenu.e = bookmarkMenuHandler;
                popupMenu.c();
                return;
            case 2:
                CommentAdapter.CommentViewHolder commentViewHolder = (CommentAdapter.CommentViewHolder) target;
                commentViewHolder.adapter.getClass();
                Comment comment = (Comment) data;
                // A null comment leaves the click with no effect.
                if (comment != null) {
                    Context context4 = view.getContext();
                    p.i0_2 popupMenu2 = new p.i0_2(context4, view);
                    popupMenu2.b(R.menu.comment_item_popup);
                    // Only the comment's author may delete it
                    popupMenu2.b.findItem(R.id.delete_menu).setVisible(commentViewHolder.adapter.sessions.getSession().getId().equals(comment.getUserId()) || commentViewHolder.adapter.sessions.getAuthUser().getId().equals(comment.getUserId()));
                    // The menu button uses the same author test as the delete item: 0
                    // (View.VISIBLE) when the comment's user id equals the session id or the
                    // signed-in user's id, else 8 (View.GONE). For example, userId 42 with session
                    // id 42 shows both.
                    commentViewHolder.binding.menuButton.setVisibility((commentViewHolder.adapter.sessions.getSession().getId().equals(comment.getUserId()) || commentViewHolder.adapter.sessions.getAuthUser().getId().equals(comment.getUserId())) ? 0 : 8);
                    popupMenu2.e = new g20(commentViewHolder.adapter, comment);
                    popupMenu2.c();
                    return;
                }
                return;
            default:
                // Default: target is a MediaListAdapter and data a Media whose type picks the
                // screen (anime, serie or movie); any other value, null included, opens nothing,
                // since equals is called on the literal.
                MediaListAdapter mediaListAdapter = (MediaListAdapter) target;
                mediaListAdapter.getClass();
                Media media = (Media) data;
                boolean equals = "anime".equals(media.getType());
                Context context5 = mediaListAdapter.context;
                if (equals) {
                    Intent intent2 = new Intent(context5, (Class<?>) AnimeDetailsActivity.class);
                    // All three screens receive the Media under the same key, "movie".
                    intent2.putExtra("movie", media);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity run
                    // from a context that is not an Activity.
                    intent2.setFlags(268435456);
                    context5.startActivity(intent2);
                    return;
                }
                if ("serie".equals(media.getType())) {
                    Intent intent3 = new Intent(context5, (Class<?>) ValleVoActivity.class);
                    intent3.putExtra("movie", media);
                    intent3.setFlags(268435456);
                    context5.startActivity(intent3);
                    return;
                }
                if ("movie".equals(media.getType())) {
                    Intent intent4 = new Intent(context5, (Class<?>) MovieDetailsActivity.class);
                    intent4.setFlags(268435456);
                    intent4.putExtra("movie", media);
                    context5.startActivity(intent4);
                    return;
                }
                return;
        }
    }
}
