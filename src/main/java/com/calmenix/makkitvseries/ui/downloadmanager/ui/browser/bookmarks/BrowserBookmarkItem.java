/*
 * Wraps a stored bookmark so that a list of bookmarks can be sorted by name, ignoring case.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

/**
 * A bookmark as the list shows it, ordered by name.
 */
public final class BrowserBookmarkItem extends BrowserBookmark implements Comparable<BrowserBookmarkItem> {

    public BrowserBookmarkItem(@NonNull BrowserBookmark bookmark) {
        super(bookmark.url, bookmark.name, bookmark.dateAdded);
    }

    @Override
    public int compareTo(BrowserBookmarkItem other) {
        // String.valueOf turns a null name into the text "null", so a bookmark without a name
        // sorts as if it had that name and does not throw.
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
    }
}
