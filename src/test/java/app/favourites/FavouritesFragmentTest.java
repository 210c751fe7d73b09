/*
 * Starts the app against the shared test server and opens My List's movies tab. It switches
 * between the list saved on the device and the list held on the server. serverList writes both
 * settings that choose the server list, and signIn stores a login and puts one title on the
 * server's list. waitFor runs the main looper in 20 ms steps for up to 15 s and returns quietly on
 * timeout, so assertions always follow it. remove drives the row's button and the delete choice of
 * the dialog that then opens.
 */
package app.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;
import start.TestServer;

/**
 * My List: the user's list from the server when the settings and a login say so, else the list
 * saved on the device; a title opens, and the button removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class.
        TestServer.start();
    }

    /**
     * Both keys are set together, on or off. The second test shows that the server list also needs
     * a login.
     */
    private static void serverList(boolean on) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        JsonObject settings = JsonParser.parseString(preferences.getString("settings", "{}")).getAsJsonObject();
        settings.addProperty("sync_mode", on ? 1 : 0);
        settings.addProperty("favorites_online", on ? 1 : 0);
        preferences.edit().putString("settings", settings.toString()).commit();
    }

    /** Opens My List as the home screen's drawer does, on its movies tab. */
    private static FavouriteMoviesLoginFragment openMyList(BaseActivity screen) throws InterruptedException {
        // The simple class name is the tag that myList looks the fragment up by.
        screen.loadFragment(new FavouritesFragment(), FavouritesFragment.class.getSimpleName());
        // Waits until the movies tab exists and has a view, so its binding and repositories can be
        // used.
        waitFor(() -> myList(screen) != null && myList(screen).getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof FavouriteMoviesLoginFragment && page.getView() != null));
        FavouritesFragment myList = myList(screen);
        for (Fragment page : myList.getChildFragmentManager().getFragments()) {
            if (page instanceof FavouriteMoviesLoginFragment) {
                return (FavouriteMoviesLoginFragment) page;
            }
        }
        throw new AssertionError("no movies tab");
    }

    private static FavouritesFragment myList(BaseActivity screen) {
        return (FavouritesFragment) screen.getSupportFragmentManager().findFragmentByTag(FavouritesFragment.class.getSimpleName());
    }

    /** Runs the main looper until the app's background work makes the condition hold, or 15 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // When the deadline passes, this just returns; the caller's assertions then report the
        // failure.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppLauncher.idleFor(20);
        }
    }

    private static void saveOnDevice(FavouriteMoviesLoginFragment movies) throws InterruptedException {
        // A minimal Media with only an id, title and type, enough for the list to show the title.
        Media media = new Gson().fromJson("{\"id\":\"102\",\"title\":\"Quiet Harbor\",\"type\":\"movie\"}", Media.class);
        // The write runs on its own thread, and join blocks until it returns. The refresh that
        // follows therefore sees the saved row.
        Thread insert = new Thread(() -> movies.loginRepository.saveMedia(media));
        insert.start();
        insert.join();
    }

    private static void signIn(FavouriteMoviesLoginFragment movies) {
        // blockingFirst waits for the login answer, and that answer is stored as the session. The
        // server list needs this login.
        movies.preferences.save(movies.favouritesRepository.service.login("premium@example.com", "premium-pass").blockingFirst());
        // Puts title 101 on the server's list, so the signed-in tab shows exactly one entry.
        movies.favouritesRepository.service.addFavorite("101").blockingFirst();
    }

    private static void remove(RecyclerView list) throws InterruptedException {
        // Row 0 must already be laid out, or the view holder is null.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete choice is inside the dialog the row's button just opened.
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        // Removed: from the device's list, or by the server (its answer's toast).
        waitFor(() -> list.getAdapter().getItemCount() == 0 || "Success".equals(ShadowToast.getTextOfLatestToast()));
        // From the server's list the tab loads again 300 ms after the dialog closes: a delayed post,
        // which runs only once the paused main looper's clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The adapter may be swapped when the tab reloads, so a null adapter keeps the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void withoutTheServerListTheMoviesTabShowsAndRemovesTheDevicesList() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        // The setting is off, so the tab must show the device's list whether or not a login
        // exists.
        serverList(false);
        FavouriteMoviesLoginFragment movies = openMyList(screen);
        saveOnDevice(movies);
        // The save happened after the tab loaded, so the tab has to load again to show it.
        movies.refresh();
        waitFor(() -> AppLauncher.texts(movies.binding.recyclerView).contains("Quiet Harbor"));

        RecyclerView list = movies.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppLauncher.texts(list).contains("Quiet Harbor"));
        // A title opens its details screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        // Waiting on peek leaves the started intent in place for the get call below, which
        // consumes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen gets the title as a parcelable Media under the "movie" key.
        assertEquals("102", ((Media) opened.getParcelableExtra("movie")).getId());

        remove(list);
        // The device list is empty after the removal.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theServerListNeedsBothTheSettingAndALogin() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        // The setting is on but no one is signed in yet, so the device's list is expected.
        serverList(true);
        FavouriteMoviesLoginFragment movies = openMyList(screen);
        saveOnDevice(movies);

        // Not signed in: the device's list.
        movies.refresh();
        waitFor(() -> AppLauncher.texts(movies.binding.recyclerView).contains("Quiet Harbor"));
        assertTrue(AppLauncher.texts(movies.binding.recyclerView).contains("Quiet Harbor"));

        // Signed in: the server's list, where a removal goes too.
        signIn(movies);
        movies.refresh();
        // After signing in, the refresh must switch to the server's list.
        waitFor(() -> AppLauncher.texts(movies.binding.recyclerView).contains("Dream Heist"));
        RecyclerView list = movies.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppLauncher.texts(list).contains("Dream Heist"));
        remove(list);
        // The server is asked directly, which shows the removal reached it and not only the
        // screen.
        assertEquals(0, movies.favouritesRepository.service.getFavourites().blockingFirst().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
