/*
 * RxJava Function that wraps each BrowserBookmark in a BrowserBookmarkItem. It returns the whole
 * new list as the single element of an Iterable, so a flattening operator emits one list per
 * database emission rather than one item at a time.
 */
package repository;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns each bookmark list that the database emits into the one list of items that the bookmarks
 * adapter is handed, for the flattening operator of the bookmarks screen.
 */
public final class ListFlattener implements Function<List<Object>, Iterable<Object>> {
    @Override
    public Iterable<Object> apply(List<Object> bookmarks) {
        List<BrowserBookmarkItem> items = new ArrayList<>();
        for (Object bookmark : bookmarks) {
            // The cast throws ClassCastException for any element that isn't a BrowserBookmark; an
            // empty input still yields one empty list.
            items.add(new BrowserBookmarkItem((BrowserBookmark) bookmark));
        }
        return Collections.singletonList(items);
    }
}
