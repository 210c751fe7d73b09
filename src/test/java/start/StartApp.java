/*
 * Walks the app through its screens under Robolectric and records each one. The shared server is
 * started once before the test, then the launcher activity is started. Each screen reached is
 * saved as a PNG and its texts printed. A first-launch screen, when it appears, is clicked
 * through. The main screen is then polled until its home fragment reports its feed loaded or 15
 * seconds pass.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.AdController2;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the API server stand-in, then the app from its launcher
 * activity, and prints and saves (target/start/*.png) each screen it reaches. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Runs before any app object exists, so the app reads the base-URL system property that the
     * server start sets.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("API server stand-in at " + TestServer.start().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity screen = launcher.launch();
        // Drains the main looper's queued tasks so the splash's pending work has run before it is
        // captured.
        shadowOf(Looper.getMainLooper()).idle();
        show("splash", screen);
        screen = launcher.next(20000);
        // This screen shows up only on some runs; clicking its button and waiting again gets the
        // screen it opens.
        if (screen instanceof ConfiigurationFirstLaunch) {
            show("first-launch", screen);
            View start = screen.findViewById(R.id.button);
            start.performClick();
            screen = launcher.next(20000);
        }
        // The main screen's home feed comes from the server.
        long deadline = System.currentTimeMillis() + 15000;
        // Polls in 20 ms idle steps; after 15 s the main screen is saved whether or not the feed
        // arrived.
        while (!homeLoaded(screen) && System.currentTimeMillis() < deadline) {
            AppLauncher.idleFor(20);
        }
        show("main", screen);
    }

    private static boolean homeLoaded(Activity screen) {
        // The fragment is found by the tag equal to AdController2's simple name; a screen that is
        // not a FragmentActivity counts as not loaded.
        Fragment home = screen instanceof FragmentActivity
                ? ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(AdController2.class.getSimpleName()) : null;
        return home instanceof AdController2 && ((AdController2) home).homeLoaded;
    }

    private static void show(String name, Activity screen) throws Exception {
        // The path is relative to the working directory.
        File png = new File("target/start/" + name + ".png");
        AppLauncher.screenshot(screen, png);
        System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + ", " + png + ")");
        for (String text : AppLauncher.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
