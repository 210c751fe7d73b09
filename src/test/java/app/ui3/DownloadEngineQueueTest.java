/*
 * Runs the DownloadEngine against the shared TestServer with the active-download limit set to 1. A
 * large paced download starts, a small one added next must wait in the engine's queue, pausing the
 * large one hands its slot to the small one, and runDownload later resumes the large one to a
 * complete, byte-exact file. DownloadNotifier observes the downloads throughout, and the test ends
 * on the finished notification it posted for the large file.
 */
package app.ui3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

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

import apiserver.ApiServer;
import engine.DownloadEngine;
import notifications.DownloadNotifier;
import start.TestServer;
import storage.StorageHelper;

/**
 * The engine: beyond the limit of active downloads the next one waits its turn; a paused download
 * resumes where it stopped; each one ends with a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineQueueTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static DownloadInfo info(File dir, String name, int size) {
        // A slow link (20 ms per 64 KiB), so that the first download is still running when checked
        DownloadInfo info = new DownloadInfo(Uri.fromFile(dir),
                server.baseUrl() + "downloads/" + name + "?size=" + size + "&pace=20", name);
        // At 20 ms per 64 KiB, 2,000,000 bytes take about 31 chunks, roughly 0.6 s, while 2,000
        // bytes fit in a single chunk.
        info.totalBytes = size;
        // A single piece, with totalBytes equal to the size the server is asked to send.
        info.numPieces = 1;
        return info;
    }

    @Before
    public void freshDownloadManager() throws Exception {
        DownloadSingletons.reset();
    }

    @Test
    public void queuedPausedAndResumedDownloadsEndNotified() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A limit of 1 active download is what forces the second download into the queue.
        StorageHelper.getSettings(activity).preferences.edit()
                .putInt(activity.getString(R.string.pref_key_max_active_downloads), 1).apply();
        DownloadNotifier notifier = DownloadNotifier.getInstance(activity);
        // Channels are created and observing starts before any download is added, so the finish of
        // big.bin happens while the notifier is observing.
        notifier.createNotificationChannels();
        notifier.observeDownloads();
        DownloadEngine engine = DownloadEngine.getInstance(activity);
        File dir = new File(activity.getFilesDir(), "queue");
        DownloadInfo big = info(dir, "big.bin", 2_000_000);
        DownloadInfo small = info(dir, "small.bin", 2_000);

        engine.addDownload(big);
        // Waiting until big.bin is an active task before adding small.bin fixes their order, so
        // small.bin is the one that queues.
        assertTrue(DownloadTitleTest.waitFor(() -> engine.activeTasks.containsKey(big.id)));
        engine.addDownload(small);
        assertTrue(DownloadTitleTest.waitFor(() -> engine.queue.items.contains(small.id)));

        engine.pauseDownload(big.id);
        assertTrue(DownloadTitleTest.waitFor(() -> DownloadTitleTest.find(activity, "big.bin").statusCode == StatusCode.STATUS_PAUSED));
        // A file shorter than 2,000,000 bytes shows the pause stopped the transfer partway.
        assertTrue(new File(dir, "big.bin").length() < 2_000_000);
        // The freed slot went to the waiting download
        DownloadTitleTest.waitFor(() -> DownloadTitleTest.find(activity, "small.bin").statusCode == StatusCode.STATUS_SUCCESS);
        // The wait's result is ignored above; this assertion is what fails if small.bin never
        // finished.
        assertEquals(StatusCode.STATUS_SUCCESS, DownloadTitleTest.find(activity, "small.bin").statusCode);

        engine.runDownload(big.id);
        DownloadTitleTest.waitFor(() -> DownloadTitleTest.find(activity, "big.bin").statusCode == StatusCode.STATUS_SUCCESS);
        // The byte comparison shows the resumed transfer completed the file with nothing missing
        // or repeated.
        assertArrayEquals(ApiServer.downloadContent(2_000_000), Files.readAllBytes(new File(dir, "big.bin").toPath()));

        NotificationManager manager = notifier.notificationManager;
        StorageHelper.getSettings(activity).preferences.edit()
                .remove(activity.getString(R.string.pref_key_max_active_downloads)).apply();
        // The finished notification is posted under the tag "3:" plus the download id with
        // notification id 0, so it is polled for under that key.
        DownloadTitleTest.waitFor(() -> shadowOf(manager).getNotification("3:" + big.id, 0) != null);
        Notification done = shadowOf(manager).getNotification("3:" + big.id, 0);
        assertEquals("big.bin", shadowOf(done).getContentTitle().toString());
        assertEquals(activity.getString(R.string.download_finished), shadowOf(done).getContentText().toString());
    }
}
