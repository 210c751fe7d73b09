/*
 * Drives a new-episode broadcast through the running home screen and checks the notification that
 * results. The test sends the broadcast on the local manager and polls the shadow application
 * until a service start is recorded. It then runs that service by hand, waits on a separate thread
 * until the series is stored, and inspects the shown notification and its tap intent. A second
 * broadcast for the same series must start no service, so the count has to see only this test's
 * receiver.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.notifications.NotificationHandlerService;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppLauncher;
import start.TestServer;

/**
 * A new-episode broadcast while the home tab shows: the receiver looks the series up among the
 * notifications already shown and starts the service, which shows the notification that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEpisodeNotificationTest {

    /**
     * The server is started once for the whole class, before the home screen is launched inside
     * the test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    // LocalBroadcastManager keeps one instance per process. Under Robolectric it outlives each test,
    // holding the receivers of earlier tests' home tabs (their screens never stop), which look the
    // series up in their own app's store and start the service again.
    @Before
    public void freshBroadcastManager() throws Exception {
        // Clearing the private static singleton through reflection makes the next getInstance call
        // build a new manager with no receivers registered.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Polls for a recorded service start up to 200 times, idling 20 ms between tries, so it gives
     * up after about 4 seconds and returns null. Each intent read is taken off the shadow's queue,
     * which is what lets the final check expect null.
     */
    private static Intent startedService(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                return started;
            }
            AppLauncher.idleFor(20);
        }
        return null;
    }

    @Test
    public void aNewEpisodeIsNotifiedOnceAndOpensItsSeries() throws Exception {
        AdController2 home = AppLauncher.home();
        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent(AdController2.ACTION_NEW_EPISODE).putExtra("tmdb", "201")
                .putExtra("title", "Chemistry Class");
        LocalBroadcastManager.getInstance(app).sendBroadcast(broadcast);

        Intent start = startedService(app);
        assertNotNull(start);
        assertEquals(NotificationHandlerService.class.getName(), start.getComponent().getClassName());
        // The shadow only records the start; the service runs only when built here with that
        // intent and driven through create and one start command.
        Robolectric.buildService(NotificationHandlerService.class, start).create().startCommand(0, 1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The lookup runs on its own thread; the loop stops once it reports series 201 present, or
        // after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && !io.submit(() -> home.mediaRepository.dao.getById(201)).get(); i++) {
            AppLauncher.idleFor(20);
        }
        io.shutdown();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(201);
        assertNotNull(shown);
        assertEquals("Chemistry Class", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent is a PendingIntent; its shadow hands back the Intent it wraps, which
        // must open the details activity for media 201.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ValleVoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", ((Media) open.getParcelableExtra("movie")).getId());

        // Shown once: the next broadcast for the same series starts nothing.
        LocalBroadcastManager.getInstance(app).sendBroadcast(broadcast);
        AppLauncher.idleFor(500);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
