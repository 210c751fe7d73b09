/*
 * Drives the downloads tab's add dialog end to end against the shared TestServer. The clipboard
 * holds a server URL, the paste button opens a clipboard chooser, picking its first entry fills
 * the URL, and the dialog's view model then fetches the size and file name. The first test also
 * confirms the download and compares the stored file byte for byte with the server's content. The
 * second test recreates the activity with the dialog open and checks that the restored dialog
 * still fetches. DownloadSingletons.reset before each test keeps one test's download manager state
 * out of the next.
 */
package app.ui3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import dialogs.ClipboardDialog;
import download.AddDownloadDialog;
import start.TestServer;
import system.SystemFacades;

/**
 * The downloads tab's "Add download": a link pasted from the clipboard is fetched at once, then
 * downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AddByLinkTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The links built below point at this server's downloads path, where the size parameter
        // sets how many bytes are served.
        server = TestServer.start();
    }

    @Before
    public void freshDownloadManager() throws Exception {
        DownloadSingletons.reset();
    }

    @Test
    public void pastedLinkIsFetchedAndDownloaded() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadTitleTest.freeSpace(activity);
        DownloadsFragment tab = new DownloadsFragment();
        // commitNow attaches the tab synchronously, so requireView below already returns its
        // views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        String link = server.baseUrl() + "downloads/pasted.bin?size=5000";
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));

        tab.requireView().findViewById(R.id.add_download).performClick();
        // Idling runs the posted work that shows the add dialog, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AddDownloadDialog dialog = (AddDownloadDialog) tab.getChildFragmentManager().findFragmentByTag("add_download_dialog");
        dialog.binding.root.findViewById(R.id.paste).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardDialog clipboard = (ClipboardDialog) dialog.getChildFragmentManager().findFragmentByTag("url_clipboard_dialog");
        AlertDialog choices = (AlertDialog) clipboard.getDialog();
        // Item 0 is the chooser's first entry, which takes the clip set above into the URL field.
        shadowOf(choices.getListView()).performItemClick(0);

        // Auto-connect (on by default) fetches the size and the name
        DownloadTitleTest.waitFor(() -> dialog.viewModel.params.size > 0);
        // Size 5000 matches the link's size parameter, and pasted.bin is the link's file name
        // without its query.
        assertEquals(link, dialog.binding.url.getText().toString());
        assertEquals(5000, dialog.viewModel.params.size);
        assertEquals("pasted.bin", dialog.binding.name.getText().toString());

        // The positive button confirms the download; the test then polls the stored DownloadInfo
        // by name until it reaches STATUS_SUCCESS.
        dialog.alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DownloadTitleTest.waitFor(() -> {
            DownloadInfo info = DownloadTitleTest.find(activity, "pasted.bin");
            return info != null && info.statusCode == StatusCode.STATUS_SUCCESS;
        });
        DownloadInfo info = DownloadTitleTest.find(activity, "pasted.bin");
        // The file is found through the same file-system facade the app uses, from the stored
        // directory and name, and must equal the server's 5000 bytes exactly.
        File file = SystemFacades.getFileSystem(activity).getFile(info.dirPath, info.fileName);
        assertArrayEquals(ApiServer.downloadContent(5000), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theDialogOfARecreatedScreenFetchesItsLinkWithoutTheOldDialog() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DownloadsFragment tab = new DownloadsFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "downloads").commitNow();
        tab.requireView().findViewById(R.id.add_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity, so the tab and its dialog are looked up
        // again by their tags in the new instance's fragment managers.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment downloads = controller.get().getSupportFragmentManager().findFragmentByTag("downloads");
        AddDownloadDialog dialog = (AddDownloadDialog) downloads.getChildFragmentManager().findFragmentByTag("add_download_dialog");
        // The clip is set only after recreation, so a correct file name shows that the restored
        // dialog, not the old one, handled the paste and the fetch.
        String link = server.baseUrl() + "downloads/recreated.bin?size=4000";
        ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", link));
        dialog.binding.root.findViewById(R.id.paste).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardDialog clipboard = (ClipboardDialog) dialog.getChildFragmentManager().findFragmentByTag("url_clipboard_dialog");
        shadowOf(((AlertDialog) clipboard.getDialog()).getListView()).performItemClick(0);

        DownloadTitleTest.waitFor(() -> dialog.viewModel.params.size > 0);
        assertEquals("recreated.bin", dialog.binding.name.getText().toString());
    }
}
