/*
 * Covers the home tab's feed, navigation and panels against the shared test server. Each test
 * opens the tab through AppLauncher.home and clicks views. nextScreen and waitFor both idle the
 * main looper in 20 ms steps, so background loads and started activities can be observed. Tests
 * that change the server's settings empty the response cache before launching and restore the
 * settings in finally, because both the server and the cache outlive a single test.
 * emptyResponseCache and waitFor are package-level so the other home tests reuse them.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import app.network.NetworkModule;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediamodels.MediaModel;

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
 * The home tab as the main screen opens it: its fields come from the object graph, its data from
 * the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    // The app keeps the server's answers for 60 s (NetworkModule's response cache). That cache is one per
    // process, so under Robolectric it outlives the test that filled it: a test that changes the server's
    // settings empties it before the start and after putting them back, as on a fresh install.
    static void emptyResponseCache() throws IOException {
        // Builds a client from the shared builder only to reach its cache, then evicts every
        // entry. This works because every client built from one OkHttp builder holds the same
        // Cache object.
        NetworkModule.cacheClientBuilder.build().cache().evictAll();
    }

    /** Runs the main looper until the app's background work makes the condition hold, or 15 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // With 20 ms idles the 15000 ms deadline allows about 750 rounds. On timeout the method
        // simply returns, so the caller's next assert is what reports the failure.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppLauncher.idleFor(20);
        }
    }

    private static Intent nextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 200 rounds of 20 ms give the app about 4 s to start a screen. A null result means none
        // started in time, and a caller that dereferences it then fails with a
        // NullPointerException.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            AppLauncher.idleFor(20);
        }
        return null;
    }

    private static View card(RecyclerView row, int position) {
        // getChildAt indexes attached child views, not adapter positions; the two match only while
        // the row is scrolled to its first card.
        return row.getChildAt(position);
    }

    @Test
    public void theFeedShowsTheServersTitlesInEveryRowTheSettingsSwitchOn() throws Exception {
        AdController2 home = AppLauncher.home();
        // texts gathers the text of every view under the content layout, so one list covers the
        // titles, headings and names of all rows.
        List<String> texts = AppLauncher.texts(home.binding.contentLayout);
        assertEquals(View.GONE, home.binding.loadingLayout.getVisibility());
        assertEquals(3, home.featuredAdapter.getItemCount());
        assertTrue(texts.contains("Dream Heist"));
        assertTrue(texts.contains("Action"));
        assertTrue(texts.contains("Mind Benders"));
        assertTrue(texts.contains("Northwind TV"));
        assertTrue(texts.contains("Japanese"));
        assertTrue(texts.contains("Leo Lead"));
        assertTrue(home.binding.featuredRecyclerView.getItemAnimator() instanceof FadeItemAnimator);
    }

    // A row whose setting is off stays hidden, however much the server sends for it.
    @Test
    public void rowsSwitchedOffInTheSettingsStayHidden() throws Exception {
        JsonObject settings = server.data.getAsJsonObject("settings");
        // The enable_ keys turn rows off with 0 and disable_streaming does so with 1. The networks
        // row is left on as the control.
        settings.addProperty("enable_collections", 0);
        settings.addProperty("enable_media_groups", 0);
        settings.addProperty("disable_streaming", 1);
        try {
            // Emptied inside try, so the launch reads the changed settings rather than a cached
            // copy.
            emptyResponseCache();
            AdController2 home = AppLauncher.home();
            assertEquals(View.GONE, home.binding.collectionsLayout.getVisibility());
            assertEquals(View.GONE, home.binding.mediaGroupsContainer.getVisibility());
            assertEquals(View.GONE, home.binding.mediaShelvesContainer.getVisibility());
            assertEquals(View.GONE, home.binding.streamingLayout.getVisibility());
            assertEquals(View.VISIBLE, home.binding.networksLayout.getVisibility());
        } finally {
            // Restores the values and empties the cache again, so later tests in this process get
            // the usual settings whatever happened above.
            settings.addProperty("enable_collections", 1);
            settings.addProperty("enable_media_groups", 1);
            settings.addProperty("disable_streaming", 0);
            emptyResponseCache();
        }
    }

    // Only a premium title's card carries the premium badge.
    @Test
    public void onlyPremiumTitlesShowThePremiumBadge() throws Exception {
        AdController2 home = AppLauncher.home();
        // Child 1 of the shelves container is taken as the English shelf and is matched against
        // the adapter stored under the key English.
        RecyclerView english = (RecyclerView) home.binding.mediaShelvesContainer.getChildAt(1);
        for (int i = 0; i < english.getChildCount(); i++) {
            Media media = home.mediaShelfAdapters.get("English").items.get(i);
            View badge = english.getChildAt(i).findViewById(R.id.movie_premuim);
            // The title is the assertion message, so a failure names the card whose badge is
            // wrong.
            assertEquals(media.getTitle(), media.getPremium() == 1 ? View.VISIBLE : View.GONE, badge.getVisibility());
        }
    }

    @Test
    public void aCardOpensItsTitlesDetailsByTypeAndALongPressNamesIt() throws Exception {
        AdController2 home = AppLauncher.home();
        // The top ten row's first card is a movie and its second a series. Each opens the screen
        // for its type, with the Media in the extra named movie.
        card(home.binding.topTenRecyclerView, 0).findViewById(R.id.container).performClick();
        Intent movie = nextScreen();
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Dream Heist", ((Media) movie.getParcelableExtra("movie")).getTitle());

        card(home.binding.topTenRecyclerView, 1).findViewById(R.id.container).performClick();
        Intent serie = nextScreen();
        assertEquals(ValleVoActivity.class.getName(), serie.getComponent().getClassName());
        // A series carries its title in getName, not getTitle.
        assertEquals("Chemistry Class", ((Media) serie.getParcelableExtra("movie")).getName());

        card(home.binding.topTenRecyclerView, 1).findViewById(R.id.container).performLongClick();
        // A long press shows the title as a toast instead of opening a screen.
        assertEquals("Chemistry Class", ShadowToast.getTextOfLatestToast());

        // A featured movie is fetched by its id first.
        card(home.binding.featuredRecyclerView, 0).findViewById(R.id.image).performClick();
        Intent featured = nextScreen();
        assertEquals(MovieDetailsActivity.class.getName(), featured.getComponent().getClassName());
        assertEquals("101", ((Media) featured.getParcelableExtra("movie")).getId());
    }

    @Test
    public void withPreviewModeTheFeaturedPlayShowsThePreviewInTheAppsPlayer() throws Exception {
        JsonObject settings = server.data.getAsJsonObject("settings");
        // With preview_mode at 1, the featured play button is expected to start a preview instead
        // of the title.
        settings.addProperty("preview_mode", 1);
        try {
            emptyResponseCache();
            AdController2 home = AppLauncher.home();
            card(home.binding.featuredRecyclerView, 0).findViewById(R.id.playButton).performClick();
            Intent player = nextScreen();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            MediaModel request = player.getParcelableExtra("easyplex_media_key");
            // The expected URL is the server's base URL plus files/preview-101.wav, where 101 is
            // the featured title's id checked in the test above.
            assertEquals(server.baseUrl() + "files/preview-101.wav", request.getVideoUrl());
            assertEquals("trailer", request.getType());
            // The player shows a title, and can't start without one.
            assertEquals(home.getString(R.string.trailer), request.getTitle());
        } finally {
            // Removed again, since the test only added it.
            settings.remove("preview_mode");
            emptyResponseCache();
        }
    }

    @Test
    public void anActorOfTheCastRowOpensTheActorsPage() throws Exception {
        AdController2 home = AppLauncher.home();
        card(home.binding.castRecyclerView, 0).findViewById(R.id.button).performClick();
        Intent actor = nextScreen();
        assertEquals(CastDetailsActivity.class.getName(), actor.getComponent().getClassName());
        assertEquals("Leo Lead", ((Cast) actor.getParcelableExtra("cast")).getName());
    }

    @Test
    public void seeAllListsARowsTitlesInAGrid() throws Exception {
        AdController2 home = AppLauncher.home();
        home.binding.latestMoviesMore.performClick();
        // The list comes page after page, each asked once the one before arrives.
        for (int i = 0; i < 500 && home.mediaAdapter.getItemCount() < 6; i++) {
            AppLauncher.idleFor(20);
        }
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.texts(list.getWindow().getDecorView()).contains("Latest movies"));
        assertEquals(6, home.mediaAdapter.getItemCount());
        // The list is closed before the group's see-all is clicked; the wait below tells the group
        // dialog apart by comparing it with list.
        list.findViewById(R.id.bt_close).performClick();

        home.binding.mediaGroupsContainer.getChildAt(0).findViewById(R.id.contentall).performClick();
        // The group dialog fills pagedMediaAdapter, so its count of four is separate from
        // mediaAdapter's six.
        waitFor(() -> ShadowDialog.getLatestDialog() != list && home.pagedMediaAdapter.getItemCount() == 4);
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(AppLauncher.texts(group.getWindow().getDecorView()).contains("Action"));
        assertEquals(4, home.pagedMediaAdapter.getItemCount());
    }

    @Test
    public void thePromoButtonOpensTheExternalLink() throws Exception {
        AdController2 home = AppLauncher.home();
        home.binding.promoButton.performClick();
        // ACTION_VIEW shows the link is handed to the system to open, not to one of the app's
        // screens.
        assertEquals(Intent.ACTION_VIEW, nextScreen().getAction());
    }

    @Test
    public void continueWatchingShowsTheLocalHistoryAndATapPassesTheGate() throws Exception {
        AdController2 home = AppLauncher.home();
        History history = new History("102", "38757", "", "Quiet Harbor", "", "");
        // The insert is awaited on the io scheduler; the row then updates through the app's own
        // observer, hence the wait below.
        Completable.fromAction(() -> home.mediaRepository.historyDao.insert(history))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // The text and the visibility are both waited for, since the row can be filled before it
        // is shown.
        waitFor(() -> AppLauncher.texts(home.binding.historyLayout).contains("Quiet Harbor") && home.binding.historyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.historyLayout.getVisibility());
        assertTrue(AppLauncher.texts(home.binding.historyLayout).contains("Quiet Harbor"));

        // A free title with no ad to watch passes straight to its screen.
        card(home.binding.historyRecyclerView, 0).performClick();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTitleRemovedFromContinueWatchingLeavesTheOthers() throws Exception {
        AdController2 home = AppLauncher.home();
        History kept = new History("102", "38757", "", "Quiet Harbor", "", "");
        History removed = new History("101", "27205", "", "Dream Heist", "", "");
        kept.type = "0";
        removed.type = "0";
        // Both inserts run in one io task, kept first and removed second, which makes removed the
        // newer entry.
        Completable.fromAction(() -> {
            home.mediaRepository.historyDao.insert(kept);
            home.mediaRepository.historyDao.insert(removed);
        }).subscribeOn(Schedulers.io()).blockingAwait();
        // Two attached children show both entries are laid out before the first card is used.
        waitFor(() -> home.binding.historyRecyclerView.getChildCount() == 2);

        // The newest entry comes first.
        card(home.binding.historyRecyclerView, 0).findViewById(R.id.button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Dream Heist", ((TextView) confirm.findViewById(R.id.movietitle)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        // The dialog closes at once, while the list only shrinks after the background delete,
        // hence the wait that follows.
        assertFalse(confirm.isShowing());
        waitFor(() -> home.historyAdapter.getItemCount() == 1);
        assertEquals(1, home.historyAdapter.getItemCount());
        // The remaining entry has id 102, the one inserted as kept.
        assertEquals("102", home.historyAdapter.history.get(0).getId());
        assertEquals(List.of("Quiet Harbor"), AppLauncher.texts(home.binding.historyRecyclerView));
    }

    @Test
    public void aSuggestionFromTheDrawerReachesTheServer() throws Exception {
        AdController2 home = AppLauncher.home();
        // performIdentifierAction fires the drawer item as a tap would, without opening the
        // drawer.
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog suggest = ShadowDialog.getLatestDialog();
        ((EditText) suggest.findViewById(R.id.et_post)).setText("Please add Night Train");
        suggest.findViewById(R.id.view_report).performClick();
        waitFor(() -> !suggest.isShowing() && home.getString(R.string.suggest_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(suggest.isShowing());
        assertEquals(home.getString(R.string.suggest_success), ShadowToast.getTextOfLatestToast());
        // Earlier tests may have posted to the same server, so only the last suggestion is
        // checked, which is the one just sent.
        assertEquals("Please add Night Train", server.suggestions.get(server.suggestions.size() - 1).get("message").getAsString());
    }

    @Test
    public void logOutFromTheProfilePanelClearsTheSessionAndRestarts() throws Exception {
        AdController2 home = AppLauncher.home();
        // A user is saved straight into the session, so logout has a session to clear without a
        // sign-in round trip.
        home.authSession.saveUser(new com.google.gson.Gson().fromJson(
                "{\"id\":1,\"name\":\"Viewer\",\"email\":\"free@example.com\",\"access_token\":\"t\"}",
                com.calmenix.makkitvseries.data.model.auth.UserAuthInfo.class));
        home.profileBinding.logoutButton.performClick();
        Intent next = nextScreen();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, home.authSession.getUser());
        // The hosting activity finishing shows the main screen closes when the app restarts.
        assertTrue(home.requireActivity().isFinishing());
    }
}
