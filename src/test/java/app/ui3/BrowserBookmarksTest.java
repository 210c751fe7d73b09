/*
 * Walks one bookmark through its whole life. BrowserActivity opens a local page from a VIEW intent
 * and its menu adds a bookmark; BrowserBookmarksActivity lists it, and a tap returns it as a
 * result that the browser loads. The selection's action mode then deletes it. Bookmarks are stored
 * in DataRepository's database, which count reads off the main thread, so each step polls for the
 * row count it expects.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.BrowserActivity;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.bookmarks.BrowserBookmarksActivity;

/**
 * The browser's bookmarks: a page bookmarked in the browser is listed on the bookmarks screen, a
 * tap opens it in the browser, and the action mode deletes the selected bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserBookmarksTest {

    @Before
    public void freshDownloadManager() throws Exception {
        DownloadSingletons.reset();
    }

    @Test
    public void aBookmarkedPageIsListedOpenedAndDeleted() throws Exception {
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/page.html"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, start).setup().get();
        // The URL the web view actually loaded is kept to compare with what the browser loads
        // later from the bookmark.
        String page = shadowOf(browser.webView).getLastLoadedUrl();
        assertTrue(shadowOf(browser).clickMenuItem(R.id.browser_menu_add_bookmark));
        // The bookmark is saved asynchronously, so the test polls the database until one row
        // exists.
        assertTrue(DownloadTitleTest.waitFor(() -> count(browser) == 1));

        // The browser's menu opens the bookmarks screen, which lists the page
        assertTrue(shadowOf(browser).clickMenuItem(R.id.browser_menu_bookmarks));
        // The bookmarks screen is started for a result; its intent is reused to build the screen
        // and later to deliver that result back.
        Intent open = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(BrowserBookmarksActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<BrowserBookmarksActivity> controller = Robolectric.buildActivity(BrowserBookmarksActivity.class, open).setup();
        BrowserBookmarksActivity bookmarks = controller.get();
        assertTrue(DownloadTitleTest.waitFor(() -> bookmarks.adapter.getItemCount() == 1));
        RecyclerView list = bookmarks.findViewById(R.id.bookmarksList);
        // Measuring and laying out by hand gives the list a size so it binds row 0; without a
        // layout pass no view holder exists at that position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);

        // A tap hands the bookmark back, and the browser loads it
        row.itemView.performClick();
        assertTrue(bookmarks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bookmarks).getResultCode());
        // Loading about:blank first means the last loaded URL can match the page only if the
        // returned result makes the browser load it.
        browser.webView.loadUrl("about:blank");
        shadowOf(browser).receiveResult(open, Activity.RESULT_OK, shadowOf(bookmarks).getResultIntent());
        assertEquals(page, shadowOf(browser.webView).getLastLoadedUrl());

        // Selected, the bookmark is deleted from the action mode
        BrowserBookmarksActivity again = Robolectric.buildActivity(BrowserBookmarksActivity.class, open).setup().get();
        assertTrue(DownloadTitleTest.waitFor(() -> again.adapter.getItemCount() == 1));
        // Selecting the key of position 0 must start the action mode, whose delete item is then
        // invoked directly through the callback.
        again.selectionTracker.select(again.selectionTracker.keyProvider.getKey(0));
        assertNotNull(again.actionMode);
        again.actionModeCallback.onActionItemClicked(again.actionMode, again.actionMode.getMenu().findItem(R.id.delete_bookmark_menu));
        assertTrue(DownloadTitleTest.waitFor(() -> count(browser) == 0));
    }

    /**
     * Runs the query on a new single-thread executor and blocks for the first emission of the
     * bookmarks observable, turning any failure into an AssertionError so that the test fails.
     */
    private static int count(Activity activity) {
        try {
            return Executors.newSingleThreadExecutor().submit(() ->
                    DataRepository.getInstance(activity).database.bookmarkDao().observeBookmarks().blockingFirst().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
