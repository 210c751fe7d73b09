/*
 * Exercises the anime details screen under Robolectric with a paused main looper, against the
 * local test server. settings() writes the cached settings and licence answers into the
 * "Preferences" store, login() signs in through a Retrofit client, and open() launches the screen
 * from a minimal card and waits until its lists fill. Each test then clicks one control and checks
 * the started activity, dialog, toast, view visibility or server state. Because the looper is
 * paused, nothing runs unless idled, so every wait goes through idleUntil, which advances the
 * looper's clock and also sleeps for the network threads.
 */
package com.calmenix.makkitvseries.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import mediamodels.MediaModel;
import app.details.listeners.AnimeDetailsPresenter;
import app.network.ApiService;
import app.network.AuthInterceptor;
import app.ui.listeners.MediaUtils;
import okhttp3.OkHttpClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.AuthSession;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import start.TestServer;

/**
 * The anime details screen as an anime card opens it (the card's title in the "movie" extra), its
 * fields filled by the object graph and its data from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnimeDetailsActivityTest {

    /**
     * The settings JSON is left open: settings() appends extra, which must begin with a comma, and
     * then the closing brace.
     */
    private static final String SETTINGS = "{\"api_key\":\"a1b2c3d4e5f6\",\"cast_source\":\"server\",\"enable_comments\":1,"
            + "\"enable_download\":1";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; the store name must match the one the screen reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
    }

    // The licence check's stored answer; without it the screen (and the player) closes the task (see unverifiedClosesTheTask).
    private static void settings(String extra) {
        // commit() writes synchronously, so the values are in place before the activity is built.
        preferences().edit().putString("settings", SETTINGS + extra + "}").putString("brx", "licence")
                .putString("purchase_status", "verified by the test").commit();
    }

    private static ApiService api() {
        // The interceptor is built from a session over the same preferences that login() writes,
        // and the lenient Gson accepts loosely formed JSON replies.
        AuthSession session = session();
        return new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build().create(ApiService.class);
    }

    private static AuthSession session() {
        AuthSession session = new AuthSession();
        session.preferences = preferences();
        session.editor = preferences().edit();
        return session;
    }

    private static void login(String email, String password) {
        // save runs before getUser's client is built, so the new session that client reads already
        // holds the login's answer; blockingFirst waits for each reply.
        session().save(api().login(email, password).blockingFirst());
        session().saveUser(api().getUser().blockingFirst());
    }

    private static void idleUntil(BooleanSupplier done) {
        // At most 100 rounds of 100 ms looper time plus 50 ms real sleep, about 5 s of wall time.
        // It stops as soon as done holds and never fails by itself, so callers assert after it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it, and the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
        // Always idles a final 400 ms, so work posted just after the condition became true still
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static AnimeDetailsActivity open(String id) {
        // The card carries only its id and type; everything else the screen shows is loaded from
        // the server.
        Media card = new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"anime\"}", Media.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", card);
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        // Returns once the history list exists and the episode list has rows, or silently after
        // the time limit.
        idleUntil(() -> screen.historyHelper != null && screen.binding.episodesRecyclerView.getChildCount() > 0);
        return screen;
    }

    private static AnimeDetailsPresenter.CastSessionHandler row(AnimeDetailsActivity screen, int position) {
        // Holders exist only for laid-out rows; null means the row is not on screen.
        return (AnimeDetailsPresenter.CastSessionHandler) screen.binding.episodesRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static boolean premiumDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // bt_getcode is what marks the latest dialog as the premium prompt rather than some other
        // dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bt_getcode) != null;
    }

    @Test
    public void showsTheAnimeItsSeasonEpisodesCastAndRelated() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        assertEquals("Titan Wall", screen.binding.titleText.getText().toString());
        assertEquals("2013", screen.binding.releaseDateText.getText().toString());
        assertEquals(2, screen.historyHelper.getItemCount());
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals(1, screen.watchHelper.getItemCount());
        assertEquals(View.VISIBLE, screen.binding.contentLayout.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unverifiedClosesTheTask() {
        settings("");
        // Only "brx" is removed and purchase_status stays, which is enough for the screen to
        // finish.
        preferences().edit().remove("brx").commit();
        assertTrue(open("601").isFinishing());
    }

    @Test
    public void playsAnEpisodeInThePlayer() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        row(screen, 0).binding.miniPlay.performClick();
        // Robolectric records the intent instead of starting the player.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("easyplex_media_key"));
    }

    @Test
    public void premiumAnimeAsksAFreeUserForAPlan() {
        settings("");
        // Signing in before open() makes the screen see the free user from the start.
        login("free@example.com", "free-pass");
        AnimeDetailsActivity screen = open("602");
        row(screen, 0).binding.miniPlay.performClick();
        // No player was started; the premium prompt appears in its place.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(premiumDialogShown());
    }

    @Test
    public void watchAdToUnlockOffersTheAd() {
        // The extra turns on watch_ads_to_unlock, so a free user is offered the ad first.
        settings(",\"watch_ads_to_unlock\":1");
        login("free@example.com", "free-pass");
        AnimeDetailsActivity screen = open("601");
        row(screen, 0).binding.miniPlay.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void premiumUserDownloadsAnEpisodeOfAPremiumAnime() {
        settings("");
        login("premium@example.com", "premium-pass");
        AnimeDetailsActivity screen = open("602");
        row(screen, 0).binding.downloadEpisode.performClick();
        assertFalse(premiumDialogShown());
        // Passes when no toast appeared at all, as well as when a different toast did.
        assertFalse(screen.getString(R.string.download_is_currently_not_available_for_this_media)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPlayedEpisodeShowsTheResumeBarWhosePlayResumesIt() {
        // Resume points kept on the device.
        settings(",\"resume_offline\":1");
        AnimeDetailsActivity screen = open("601");
        row(screen, 0).binding.miniPlay.performClick();
        // Only created and started here, so the player can be paused before it is resumed.
        ActivityController<EasyPlexMainPlayer> controller = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(screen).getNextStartedActivity()).create().start();
        EasyPlexMainPlayer player = controller.get();
        // Held before it plays: Robolectric's sound output takes the whole file at once, and an episode
        // played to its end moves on to the next.
        player.player.pause();
        controller.postCreate(null).resume().visible();
        idleUntil(() -> player.player.getPlaybackState() == Player.STATE_READY);
        // Seeks to 4000 ms and waits until the position reads back, so the teardown below happens
        // at that position.
        player.player.seekTo(4000);
        idleUntil(() -> player.player.getCurrentPosition() == 4000);
        // Runs the player through the rest of its lifecycle, as leaving it would.
        controller.pause().stop().destroy();

        // A second screen for the same anime, which must now show the resume bar.
        AnimeDetailsActivity again = open("601");
        idleUntil(() -> again.binding.resumeProgressBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.binding.resumeLayout.getVisibility());
        again.binding.resumeButton.performClick();
        idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        MediaModel resumed = shadowOf(again).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        // The resumed media names both the episode and the anime it belongs to.
        assertEquals("801", resumed.getEpisodeId());
        assertEquals("601", resumed.getId());
        assertFalse(again.isFinishing());
    }

    @Test
    public void readsAndPostsAComment() {
        settings("");
        login("free@example.com", "free-pass");
        AnimeDetailsActivity screen = open("601");
        screen.binding.commentsIcon.performClick();
        // A condition that never holds makes this a fixed wait of the whole loop, giving the
        // comments dialog time to load.
        idleUntil(() -> false);
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.comment_message)).setText("Great opening");
        comments.findViewById(R.id.add_comment_btn).performClick();
        idleUntil(() -> screen.adConfig.getItemCount() > 0);
        // The new comment is expected last in the list.
        assertEquals("Great opening", screen.adConfig.comments.get(screen.adConfig.getItemCount() - 1).getMessage());
    }

    @Test
    public void countsTheComments() {
        settings("");
        login("free@example.com", "free-pass");
        // Posting one comment first makes the count at least 1; the count is then read from the
        // API with the same key as the settings.
        api().addComment("First", "601").blockingFirst();
        int count = api().getAnimeComments(601, "a1b2c3d4e5f6").blockingFirst().getComments().size();
        AnimeDetailsActivity screen = open("601");
        idleUntil(() -> screen.binding.commentsCount.getText().length() > 0);
        // endsWith, because the shown text has words before the formatted count.
        assertTrue(screen.binding.commentsCount.getText().toString().endsWith(MediaUtils.formatCount(count)));
    }

    @Test
    public void sendsAReview() {
        settings("");
        login("free@example.com", "free-pass");
        AnimeDetailsActivity screen = open("601");
        screen.binding.reviewButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_report).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
        // Untouched sliders score 0: 8.6 rounds to 9 and halves to 4.5, which the server averages with 8.6.
        assertEquals(6.55f, api().getAnimeDetails("601", null).blockingFirst().getVoteAverage(), 0.01f);
    }

    @Test
    public void aSignedOutReviewAsksToSignIn() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        screen.binding.reviewButton.performClick();
        assertEquals(screen.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        // Signed out, the screen only shows a toast and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addsToMyList() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        screen.binding.favoriteButton.performClick();
        // idleUntil does not fail on timeout, so the same check is asserted after it.
        idleUntil(() -> screen.repository.animesDao.exists(601));
        assertTrue(screen.repository.animesDao.exists(601));
    }

    @Test
    public void sharesTheAnime() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        screen.binding.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void anAnimeWithoutTrailerSaysSo() {
        settings("");
        AnimeDetailsActivity screen = open("601");
        screen.binding.trailerButton.performClick();
        assertEquals(screen.getString(R.string.trailer_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumUserSeesNoAds() {
        settings("");
        login("premium@example.com", "premium-pass");
        AnimeDetailsActivity screen = open("601");
        // A premium user has all four ad containers hidden.
        assertEquals(View.GONE, screen.binding.bannerContainer.getVisibility());
        assertEquals(View.GONE, screen.binding.adsLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.maxNativeAdLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.admobNativeAdLayout.getVisibility());
    }

    @Test
    public void freeUserKeepsTheAdPlaces() {
        settings("");
        login("free@example.com", "free-pass");
        AnimeDetailsActivity screen = open("601");
        assertEquals(View.VISIBLE, screen.binding.bannerContainer.getVisibility());
        // A free user keeps the banner and ads layout visible.
        assertEquals(View.VISIBLE, screen.binding.adsLayout.getVisibility());
    }

    @Test
    public void castFromTheCreditsServiceWhenTheSettingsSaySo() {
        // The extra repeats cast_source after the base "server" value and adds a tmdb_api_key, so
        // cast is loaded from the credits service.
        settings(",\"cast_source\":\"IMDB\",\"tmdb_api_key\":\"k\"");
        AnimeDetailsActivity screen = open("601");
        idleUntil(() -> screen.adapter.getItemCount() > 0);
        assertEquals(1, screen.adapter.getItemCount());
    }
}
