/*
 * Checks the search tab of the main screen against the shared TestServer. openSearch selects the
 * search item in the bottom navigation, idles the looper and finds DiscoverFragment by its tag.
 * The tests type into the search box and idle so the server's results arrive. They check the
 * results list, the placeholder and the no-results view, and confirm that each query is kept in
 * the suggestion history, newest first. The genre test changes the stored card_style setting
 * before the tab opens, then taps a genre and reads the titles from the dialog's grid.
 */
package com.calmenix.makkitvseries.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/** The search tab: search by text with its saved queries as suggestions, and discover by genre. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Changes one of the settings the start saved from the server. */
    private static void setting(String name, int value) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        JsonObject settings = JsonParser.parseString(preferences.getString("settings", "{}")).getAsJsonObject();
        settings.addProperty(name, value);
        preferences.edit().putString("settings", settings.toString()).commit();
    }

    /**
     * The fragment is looked up only after a one-second idle, so it has been added and can be
     * found by its tag; otherwise the result is null.
     */
    private static DiscoverFragment openSearch(BaseActivity screen) throws InterruptedException {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_search);
        AppLauncher.idleFor(1000);
        return (DiscoverFragment) screen.getSupportFragmentManager().findFragmentByTag("DiscoverFragment");
    }

    @Test
    public void searchByTextShowsTheServersTitlesAndKeepsTheQuery() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        DiscoverFragment search = openSearch(screen);

        ((EditText) screen.findViewById(R.id.searchInput)).setText("heist");
        // The idle lets the search request finish and the results list update.
        AppLauncher.idleFor(1500);

        RecyclerView results = screen.findViewById(R.id.resultsRecycler);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resultsContainer).getVisibility());
        // Exactly one of the server's titles matches "heist".
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(AppLauncher.texts(results).contains("Dream Heist"));
        // The query is stored in the suggestion history as soon as it is searched.
        assertTrue(search.suggestionAdapter.loadHistory().contains("heist"));

        // Clearing the box shows the placeholder again and drops the results.
        ((EditText) screen.findViewById(R.id.searchInput)).setText("");
        AppLauncher.idleFor(500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.searchPlaceholder).getVisibility());
        assertTrue(search.mediaList.isEmpty());
    }

    @Test
    public void aSavedQueryIsSuggestedAndATapSearchesItAgain() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        DiscoverFragment search = openSearch(screen);
        EditText input = screen.findViewById(R.id.searchInput);
        input.setText("heist");
        AppLauncher.idleFor(1500);
        // A second query is searched so that the history holds two entries in a known order.
        input.setText("harbor");
        AppLauncher.idleFor(1500);
        input.setText("");
        AppLauncher.idleFor(500);

        // A tap on the box opens the saved queries, newest first.
        input.performClick();
        AppLauncher.idleFor(500);
        assertEquals(View.VISIBLE, search.binding.suggestionsLayout.getVisibility());
        RecyclerView suggestions = screen.findViewById(R.id.suggestionsRecycler);
        // The newest query comes first, so "harbor" is listed before "heist".
        assertEquals(java.util.Arrays.asList("harbor", "heist"), AppLauncher.texts(suggestions));

        // Position 1 is the older query, "heist".
        suggestions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_parent).performClick();
        AppLauncher.idleFor(1500);
        assertEquals("heist", input.getText().toString());
        // Choosing a suggestion fills the box, hides the suggestions and searches again.
        assertEquals(View.GONE, search.binding.suggestionsLayout.getVisibility());
        assertTrue(AppLauncher.texts(screen.findViewById(R.id.resultsRecycler)).contains("Dream Heist"));
    }

    @Test
    public void aQueryWithNoTitleShowsNoResults() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        openSearch(screen);

        ((EditText) screen.findViewById(R.id.searchInput)).setText("zz");
        AppLauncher.idleFor(1500);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.noResults).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.resultsContainer).getVisibility());
    }

    @Test
    public void discoverByGenreOpensTheGenresTitlesInAGrid() throws Exception {
        BaseActivity screen = AppLauncher.mainScreen();
        // The setting is changed after the main screen has stored the server's settings but before
        // the tab opens and reads it.
        setting("card_style", 1);
        openSearch(screen);

        RecyclerView genres = screen.findViewById(R.id.genresRecycler);
        assertEquals(View.VISIBLE, genres.getVisibility());
        assertTrue(AppLauncher.texts(genres).contains("Action"));
        // The first genre shown is tapped, and its titles open in a dialog.
        genres.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.genreItem).performClick();
        AppLauncher.idleFor(1500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.rv_movies_genres);
        // Four of the server's titles belong to that genre.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(AppLauncher.texts(grid).contains("Dream Heist"));
        assertTrue(AppLauncher.texts(grid).contains("Titan Wall"));
    }
}
