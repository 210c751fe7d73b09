/*
 * Seeds a finished download straight into Room, then adds the downloads tab to a bare activity.
 * The test opens the Completed page, taps the row and checks the viewer chooser, then deletes the
 * row with its file through the popup menu and confirmation dialog. FileProvider's static root
 * cache is cleared around each test because every Robolectric test has its own files directory.
 * Waits use DownloadTitleTest.waitFor, because the list, the deletion and the database all update
 * off the main looper.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.dialogs.TextInputDialogFragment;

/**
 * The downloads tab: a finished download is listed under Completed, opens in a viewer, and its
 * menu deletes it with its file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    @Before
    public void freshDownloadManager() throws Exception {
        DownloadSingletons.reset();
        // Cleared before the test as well as after it, in case an earlier class left roots that
        // point at another directory.
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the roots it read first for the whole process, and each test has its own
     * directories: the roots of this test are dropped before and after it.
     */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private and static in FileProvider, so reflection is the only way to empty it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void finishedDownloadIsListedOpenedAndDeleted() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "movies");
        dir.mkdirs();
        File file = new File(dir, "finished.mp4");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // Built already finished: totalBytes 3 matches the three bytes written above, and the
        // single piece from 0 to 3 covers the whole file.
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir), "http://localhost/finished.mp4", "finished.mp4");
        info.statusCode = StatusCode.STATUS_SUCCESS;
        info.totalBytes = 3;
        info.mimeType = "video/mp4";
        // Written off the main thread as Room requires; get() waits, so the row exists before the
        // tab first queries.
        Executors.newSingleThreadExecutor().submit(() -> DataRepository.getInstance(activity).database.downloadDao()
                .addInfo(info, Collections.singletonList(new DownloadPiece(info.id, 0, 3)))).get();

        DownloadsFragment tab = new DownloadsFragment();
        // commitNow makes the tab's view exist at once, so the pager can be looked up on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewPager2 pager = tab.requireView().findViewById(R.id.view_pager);
        // Page 1 is Completed. ViewPager2 tags its page fragments "f" plus the item id, which is
        // why completed() looks up "f1".
        pager.setCurrentItem(1, false);
        // Waits until both the page fragment exists and its adapter has received the seeded row.
        assertTrue(DownloadTitleTest.waitFor(() -> completed(tab) != null && completed(tab).adapter.getItemCount() > 0));
        DownloadDeleteFragment completed = completed(tab);
        RecyclerView list = completed.requireView().findViewById(R.id.downloads_list);
        // Robolectric does not lay out this list on its own; without a manual measure and layout
        // there is no view holder for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);

        // A tap opens the file in the app that shows its type
        row.itemView.performClick();
        // The viewer is started through the Application, so its shadow records the intent.
        assertTrue(DownloadTitleTest.waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real view intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The data must be the content URI for the same file under that authority, with the type
        // taken from the stored mimeType.
        assertEquals(FileProvider.getUriForFile(activity, "com.example.app.provider", file), view.getData());
        assertEquals("video/mp4", view.getType());

        // The row's menu deletes it, with the file when asked
        row.itemView.findViewById(R.id.download_menu).performClick();
        // The click only builds the popup; the shadow returns the latest one so its item can be
        // picked.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the delete item, as if the user had tapped
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_menu));
        // Idling lets the confirmation dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialogFragment confirm = (TextInputDialogFragment) completed.getChildFragmentManager()
                .findFragmentByTag("delete_download_dialog");
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        ((CheckBox) dialog.findViewById(R.id.delete_with_file)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The file is removed off the main thread, so the test polls until it is gone.
        assertTrue(DownloadTitleTest.waitFor(() -> !file.exists()));
        // A null lookup by id shows the record left the database, not just the list.
        assertNull(Executors.newSingleThreadExecutor().submit(() ->
                DataRepository.getInstance(activity).database.downloadDao().getInfoByIdSync(info.id)).get());
        // The adapter empties only once the list's data catches up with the deletion.
        assertTrue(DownloadTitleTest.waitFor(() -> completed.adapter.getItemCount() == 0));
    }

    /**
     * Returns null until the pager has created page 1, which is why the wait above checks for null
     * first.
     */
    private static DownloadDeleteFragment completed(DownloadsFragment tab) {
        return (DownloadDeleteFragment) tab.getChildFragmentManager().findFragmentByTag("f1");
    }
}
