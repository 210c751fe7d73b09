/*
 * Starts the app against the shared test server and drives the browse tab through its views.
 * waitFor runs the main looper in 20 ms steps until a condition holds. It returns without failing
 * after 15 s, so every wait is followed by an assertion that reports what went wrong. setting
 * merges one integer into the JSON "settings" preference before the screen reads it. page finds a
 * child page by class, and ids reads the Media ids from an adapter in list order.
 */
package app.browse;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppLauncher;
import start.TestServer;

/** The browse tab: each type's titles by sort and by genre, and the networks' titles, page after page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class.
        TestServer.start();
    }

    /**
     * Keeps the other keys of the stored JSON and adds or replaces one. With nothing stored, it
     * starts from "{}".
     */
    private static void setting(String name, int value) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        JsonObject settings = JsonParser.parseString(preferences.getString("settings", "{}")).getAsJsonObject();
        settings.addProperty(name, value);
        preferences.edit().putString("settings", settings.toString()).commit();
    }

    private static BrowseFragment openBrowse(BaseActivity screen) throws InterruptedException {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_browse);
        // The movies page, the first, shows its first list.
        waitFor(() -> browse(screen) != null && browse(screen).getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof GenresBrowseFragment && page.getView() != null && ((GenresBrowseFragment) page).adapter.getItemCount() > 0));
        // The wait ends as soon as the movies page has at least one item. If it timed out, the
        // fragment may still be null here.
        return browse(screen);
    }

    private static BrowseFragment browse(BaseActivity screen) {
        // Finds the fragment by its class's simple name used as the tag. This is null until the
        // app has added it.
        return (BrowseFragment) screen.getSupportFragmentManager().findFragmentByTag(BrowseFragment.class.getSimpleName());
    }

    /** Runs the main looper until the app's background work makes the condition hold, or 15 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // When the deadline passes, waitFor just returns; the caller's assertions then fail with
        // the real values.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each step lets the looper run 20 ms of posted and delayed work, so answers from the
            // app's background threads get delivered.
            AppLauncher.idleFor(20);
        }
    }

    private static <T extends Fragment> T page(BrowseFragment browse, Class<T> type) {
        for (Fragment child : browse.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        // Failing here names the missing page, instead of a null pointer later.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static List<String> ids(MediaAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // The adapter's current list is expected to hold only Media, so each item is cast.
        for (Object media : adapter.getCurrentList()) {
            ids.add(((Media) media).getId());
        }
        return ids;
    }

    @Test
    public void theMoviesPageListsEachSortPageAfterPageAndEachGenre() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        GenresBrowseFragment movies = page(openBrowse(screen), GenresBrowseFragment.class);
        // The first sort's list and the categories have come (their observers stay, so a later answer
        // would replace the picked sort's list).
        waitFor(() -> movies.viewModel.firstSectionItems.getValue() != null && movies.viewModel.genres.getValue() != null);

        // Picks the third sort option. Its first three ids are expected to be 101, 106 and 105.
        movies.binding.spinner.setSelection(2);
        // The size check keeps subList from throwing while fewer than three items have arrived.
        waitFor(() -> ids(movies.adapter).size() >= 3 && ids(movies.adapter).subList(0, 3).equals(List.of("101", "106", "105")));
        assertEquals(List.of("101", "106", "105"), ids(movies.adapter).subList(0, 3));
        // Showing the end of the grid loads the next page.
        RecyclerView grid = movies.binding.recyclerView;
        // The last position becomes visible, which is expected to append the next page: 104, 102
        // and 103 after the first three.
        grid.scrollToPosition(movies.adapter.getItemCount() - 1);
        waitFor(() -> ids(movies.adapter).equals(List.of("101", "106", "105", "104", "102", "103")));
        assertEquals(List.of("101", "106", "105", "104", "102", "103"), ids(movies.adapter));

        Spinner genres = movies.binding.genresSpinner;
        // The genre is chosen by its label, not its position, so the order of the server's genre
        // list does not matter. With no match, the selection stays as it was and the wait below
        // times out.
        for (int i = 0; i < genres.getCount(); i++) {
            if ("Comedy".equals(genres.getItemAtPosition(i).toString())) {
                genres.setSelection(i);
            }
        }
        // Waits for both the list and the label, since they may update at different times.
        waitFor(() -> ids(movies.adapter).equals(List.of("103")) && "Comedy".equals(movies.binding.selectedName.getText().toString()));
        assertEquals(List.of("103"), ids(movies.adapter));
        assertEquals("Comedy", movies.binding.selectedName.getText().toString());
    }

    @Test
    public void theNetworksPageListsTheChosenNetworksTitles() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        // Written before the tab opens. The pager's last page is then expected to be the networks
        // page.
        setting("enable_networks", 1);
        BrowseFragment browse = openBrowse(screen);
        ViewPager2 pager = screen.findViewById(R.id.browse_pager);
        // false jumps straight to the page with no smooth scroll, so no animation frames are
        // needed.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        // Waits until the network spinner has at least two entries, so index 1 below exists.
        waitFor(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof NetworksLoadingFragment && page.getView() != null
                && ((NetworksLoadingFragment) page).binding.networksSpinner.getCount() > 1));
        NetworksLoadingFragment networks = page(browse, NetworksLoadingFragment.class);

        // The second entry's titles are expected to be 104, 601 and 1102, in that order.
        networks.binding.networksSpinner.setSelection(1);
        waitFor(() -> ids(networks.adapter).equals(List.of("104", "601", "1102")));
        assertEquals(List.of("104", "601", "1102"), ids(networks.adapter));
    }
}
