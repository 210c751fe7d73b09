package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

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

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("API server stand-in at " + TestServer.start().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity screen = launcher.launch();
        shadowOf(Looper.getMainLooper()).idle();
        show("splash", screen);
        screen = launcher.next(20000);
        if (screen instanceof ConfiigurationFirstLaunch) {
            show("first-launch", screen);
            View start = screen.findViewById(R.id.button);
            start.performClick();
            screen = launcher.next(20000);
        }
        AppLauncher.idleFor(2000);
        show("main", screen);
    }

    private static void show(String name, Activity screen) throws Exception {
        File png = new File("target/start/" + name + ".png");
        AppLauncher.screenshot(screen, png);
        System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + ", " + png + ")");
        for (String text : AppLauncher.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
