/*
 * Drives one download from start to end under Robolectric. The server starts once for the class,
 * and each test first resets the download singletons. The link goes through
 * DownloadHelper.startDownload to the add-download dialog, and the dialog's positive button hands
 * it to the engine, which writes the file. Engine and Room work runs on other threads while the
 * main looper moves only when idled, so every check is polled through waitFor and find. Both
 * helpers are static and package-visible because DownloadsTabTest reuses waitFor.
 */
package app.ui3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import apiserver.ApiServer;
import app.ui.listeners.DownloadHelper;
import download.AddDownloadDialog;
import start.TestServer;
import system.SystemFacades;

/**
 * A details screen's download button: the chosen source goes through the add-download dialog to
 * the engine, which writes the served file to the save folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTitleTest {

    /**
     * Shared by every test in the class; its baseUrl is where the test's link is built.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Runs the main looper until done holds (true) or 10 s have passed (false). */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the 10 s limit. Each round idles the main looper first, so
        // posted callbacks such as dialog updates run before the condition is read.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** The stored download of that name (read off the main thread, as Room wants). */
    static DownloadInfo find(AppCompatActivity activity, String fileName) {
        try {
            // Room refuses main-thread queries, so the read runs on a fresh single-thread executor
            // and get() blocks until it ends. A failure in the query comes back wrapped and
            // becomes an AssertionError. The first row with that file name wins, and null means
            // there is none yet.
            return Executors.newSingleThreadExecutor().submit(() -> {
                for (InfoAndPieces item : DataRepository.getInstance(activity).database.downloadDao().getAllInfoAndPiecesSync()) {
                    if (fileName.equals(item.info.fileName)) {
                        return item.info;
                    }
                }
                return null;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's storage as Robolectric reports it: room for the downloads. */
    static void freeSpace(AppCompatActivity activity) {
        // The default save folder is created first so its path exists, then reported as 100,000
        // blocks with 50,000 free and 50,000 available.
        String dir = SystemFacades.getFileSystem(activity).getDefaultPath();
        new File(dir).mkdirs();
        ShadowStatFs.registerStats(dir, 100_000, 50_000, 50_000);
    }

    @Before
    public void freshDownloadManager() throws Exception {
        // Without this the engine and database from the previous test would still point at that
        // test's Application.
        DownloadSingletons.reset();
    }

    @Test
    public void chosenSourceIsDownloadedToTheSaveFolder() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        freeSpace(activity);
        String link = server.baseUrl() + "downloads/dream-heist.mp4";

        DownloadHelper.startDownload(activity, link, "Server 1", null, null, null);
        // Lets the fragment transaction commit, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AddDownloadDialog dialog = (AddDownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        assertNotNull(dialog);
        // The dialog asks the server for the file's size and name
        waitFor(() -> dialog.viewModel.params.size > 0);
        // The name field is filled by the same server reply whose size the wait above watches.
        assertEquals("dream-heist.mp4", dialog.binding.name.getText().toString());

        dialog.alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The database is polled each round until the row reaches STATUS_SUCCESS; a null from find
        // just means the engine has not stored it yet.
        waitFor(() -> {
            DownloadInfo info = find(activity, "dream-heist.mp4");
            return info != null && info.statusCode == StatusCode.STATUS_SUCCESS;
        });

        // The row is read again here, because the wait's outcome is not asserted and this
        // assertion reports the final status if the time ran out.
        DownloadInfo info = find(activity, "dream-heist.mp4");
        assertEquals(StatusCode.STATUS_SUCCESS, info.statusCode);
        File file = SystemFacades.getFileSystem(activity).getFile(info.dirPath, info.fileName);
        // The saved file must match the server's content byte for byte, so a truncated or
        // reordered write fails here.
        assertArrayEquals(ApiServer.downloadContent(300_000), Files.readAllBytes(file.toPath()));
    }
}
