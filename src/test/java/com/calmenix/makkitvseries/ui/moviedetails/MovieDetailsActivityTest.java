/*
 * Drives the movie details activity under Robolectric against a test server that starts once and
 * is shared by all tests, through helpers from MovieScreens. Each test opens a title by id, taps a
 * control, and waits on async work with idle or waitFor. It then checks started intents, the
 * player's request, dialogs, toasts, or the server's state read back through the API. Server data
 * a test changes either stays in place for later reads or is undone, as the My List test does. The
 * resume tests share two private helpers: one leaves movie 101 at 4000 ms, the other checks that
 * playback resumes from that point.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import static com.calmenix.makkitvseries.ui.moviedetails.MovieScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.player.activities.YoutubePlayer;
import com.google.android.exoplayer2.Player;


import mediamodels.MediaModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.AuthSession;
import start.AppLauncher;
import start.TestServer;

/**
 * The movie details screen as a movie card opens it, on the stand-in server's titles: the details,
 * playing through the source, quality and player choices, My List, comments, rating, report, share,
 * trailer, download and the resume bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    /**
     * Runs once per class, so every test sees the same server state, including comments and
     * favourites written by earlier tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freeSettings() throws Exception {
        // Resets the settings before each test. Tests that need more flags pass source_dialog
        // again together with them.
        settings("source_dialog", 1);
    }

    @Test
    public void showsTheMovieFromTheServer() throws Exception {
        MovieDetailsActivity activity = open("105");
        assertEquals("Night Signal", activity.binding.titleText.getText().toString());
        assertEquals("Drama, Science Fiction", activity.binding.genreText.getText().toString());
        assertEquals(View.GONE, activity.binding.premiumBadge.getVisibility());
        assertEquals("PG-13", activity.binding.certificationText.getText().toString());
        assertEquals(2, activity.castAdapter.getItemCount());
        // Related titles arrive after the screen opens, so this count is polled; the cast count is
        // already set.
        waitFor(() -> activity.relatedAdapter.getItemCount() > 0);
        // Title 106 differs from 105 only in the premium badge checked here.
        assertEquals(View.VISIBLE, open("106").binding.premiumBadge.getVisibility());
    }

    @Test
    public void playsTheChosenSourceInTheAppsPlayerWithItsHeaders() throws Exception {
        MovieDetailsActivity activity = open("105");
        // The action button opens the source dialog. The idle lets it show before pick chooses a
        // row by index.
        activity.binding.actionButton.performClick();
        idle(300);
        pick(0);
        MediaModel request = playerRequest();
        assertNotNull(request);
        assertEquals(server().baseUrl() + "streams/105/master.m3u8", request.getVideoUrl());
        // The two AppConfig statics hold the source's player name and the token. The token equals
        // the base URL, which the chooser test also finds sent as the Referer header.
        assertEquals("0", request.getType());
        assertEquals("SignalPlayer/1.0", AppConfig.playerName);
        assertEquals(server().baseUrl(), AppConfig.sessionToken);
    }

    @Test
    public void thePlayerChooserHandsTheStreamToTheOtherPlayers() throws Exception {
        // With the chooser on, picking a source opens a sheet of players instead of starting the
        // app's player at once.
        settings("source_dialog", 1, "enable_player_chooser", 1);
        MovieDetailsActivity activity = open("105");
        activity.binding.actionButton.performClick();
        idle(300);
        pick(0);
        Dialog sheet = dialog();
        sheet.findViewById(R.id.vlc).performClick();
        // Each sheet button starts an intent aimed at an external player package; started()
        // returns the next intent the app started.
        assertEquals("org.videolan.vlc", started().getPackage());
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals("com.mxtech.videoplayer.ad", started().getPackage());
        sheet.findViewById(R.id.webCast).performClick();
        Intent webCast = started();
        assertEquals("com.instantbits.cast.webvideo", webCast.getPackage());
        // The web-cast intent carries the same User-Agent and Referer values that the app's player
        // gets in AppConfig.
        Bundle headers = webCast.getBundleExtra("android.media.intent.extra.HTTP_HEADERS");
        assertEquals("SignalPlayer/1.0", headers.getString("User-Agent"));
        assertEquals(server().baseUrl(), headers.getString("Referer"));
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(server().baseUrl() + "streams/105/master.m3u8", playerRequest().getVideoUrl());
    }

    @Test
    public void anEmbedSourceOpensTheEmbedPageAndHostPagesAreResolved() throws Exception {
        MovieDetailsActivity activity = open("105");
        activity.binding.actionButton.performClick();
        idle(300);
        // Source 3 is an embed, opened as a page. Sources 1 and 2 are host pages that resolve
        // asynchronously to the same stream, so their requests are polled. The one-element array
        // carries the result out of the lambda.
        pick(3);
        Intent embed = started();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals(server().baseUrl() + "embed/105", embed.getStringExtra("link"));
        for (int source : new int[] {1, 2}) {
            activity.binding.actionButton.performClick();
            idle(300);
            pick(source);
            MediaModel[] request = new MediaModel[1];
            waitFor(() -> (request[0] = playerRequest()) != null);
            assertEquals(server().baseUrl() + "streams/105/master.m3u8", request[0].getVideoUrl());
        }
    }

    @Test
    public void myListOnTheDeviceThenOnTheServer() throws Exception {
        // With favorites_online unset, the button toggles the local table, written on the io
        // scheduler, so each state is polled.
        MovieDetailsActivity activity = open("105");
        activity.binding.favoriteButton.performClick();
        // The local insert runs on the io scheduler
        waitFor(() -> activity.repository.favoriteDao.isFavorite(105));
        activity.binding.favoriteButton.performClick();
        waitFor(() -> !activity.repository.favoriteDao.isFavorite(105));

        // Sign-in and favorites_online switch the button to the server's list.
        ApiService server = api(signIn("free@example.com", "free-pass"));
        settings("favorites_online", 1);
        // On the server's list already, so the screen's own check is seen to answer before the taps.
        server.addFavorite("105").blockingFirst();
        MovieDetailsActivity online = open("105");
        // Here isLoggedIn follows the server list: true while the title is on it, false after the
        // first tap removes it, true again after the second tap adds it back.
        waitFor(() -> online.isLoggedIn);
        online.binding.favoriteButton.performClick();
        waitFor(() -> server.isMovieFavorite("105").blockingFirst().getStatus() == 0);
        assertFalse(online.isLoggedIn);
        online.binding.favoriteButton.performClick();
        waitFor(() -> server.isMovieFavorite("105").blockingFirst().getStatus() == 1);
        assertTrue(online.isLoggedIn);
        // Takes 105 off the server list again, since the server outlives this test.
        server.removeFavorite("105").blockingFirst();
    }

    @Test
    public void signedInUsersReadAndPostComments() throws Exception {
        signIn("free@example.com", "free-pass");
        settings("enable_comments", 1);
        MovieDetailsActivity activity = open("105");
        activity.binding.commentsButton.performClick();
        idle(500);
        Dialog comments = dialog();
        ((EditText) comments.findViewById(R.id.comment_message)).setText("The last call gave me chills");
        // After the post, the list shows the new comment, the server holds exactly one comment for
        // 105, and the input box is cleared.
        comments.findViewById(R.id.add_comment_btn).performClick();
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, api(MovieScreens.session()).getSerieComments(105, null).blockingFirst().getComments().size());
        assertEquals("", ((EditText) comments.findViewById(R.id.comment_message)).getText().toString());
    }

    @Test
    public void theAuthorDeletesHisCommentFromItsMenu() throws Exception {
        AuthSession session = signIn("free@example.com", "free-pass");
        settings("enable_comments", 1);
        // The comment is written through the API before the screen opens, so the dialog's first
        // load brings it.
        api(session).addComment("Too slow in the middle", "104").blockingFirst();
        MovieDetailsActivity activity = open("104");
        activity.binding.commentsButton.performClick();
        RecyclerView list = dialog().findViewById(R.id.rv_comments);
        // The view holder is awaited as well, because it is null until the row has been laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View menu = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menuButton);
        // The menu shows for the signed-in author of the comment.
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        idle(300);
        // The comment menu's one row, delete.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content may be the ListView itself or a container holding it as its first
        // child; both shapes are handled.
        ListView items = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
        shadowOf(items).performItemClick(0);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The delete reaches the server as well as the list.
        assertTrue(api(session).getSerieComments(104, null).blockingFirst().getComments().isEmpty());
    }

    @Test
    public void theFourSlidersRateTheMovie() throws Exception {
        signIn("free@example.com", "free-pass");
        MovieDetailsActivity activity = open("105");
        activity.binding.reviewButton.performClick();
        idle(300);
        Dialog review = dialog();
        ((SeekBar) review.findViewById(R.id.storySeekbar)).setProgress(10);
        // view_report is the send button here too.
        review.findViewById(R.id.view_report).performClick();
        waitFor(() -> !review.isShowing());
        assertEquals(activity.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
        // First checks only that the average fell below the starting 7.8.
        assertTrue(api(MovieScreens.session()).getMovieDetails("105", null).blockingFirst().getVoteAverage() < 7.8f);
        // The sliders give 10 / 4 = 2.5, averaged with 7.8 to 5.15; the server averages that with 7.8.
        assertEquals(6.475f, api(MovieScreens.session()).getMovieDetails("105", null).blockingFirst().getVoteAverage(), 0.01f);
    }

    @Test
    public void aBrokenStreamIsReported() throws Exception {
        MovieDetailsActivity activity = open("105");
        activity.binding.reportButton.performClick();
        idle(300);
        Dialog report = dialog();
        // The report dialog is filled with the movie's title.
        assertEquals("Night Signal", ((TextView) report.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) report.findViewById(R.id.et_post)).setText("No sound on server 2");
        report.findViewById(R.id.view_report).performClick();
        waitFor(() -> !report.isShowing());
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTrailerAndDownload() throws Exception {
        MovieDetailsActivity activity = open("105");
        activity.binding.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        activity.binding.trailerButton.performClick();
        Intent trailer = started();
        assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
        assertEquals("nS1gnaLtr01", trailer.getStringExtra("link"));
        // Set after the screen has opened; the test relies on the download button reading these
        // flags when it is tapped.
        settings("enable_download", 1, "access_type", "Free");
        activity.binding.downloadButton.performClick();
        idle(300);
        // The download choice dialog lists one entry for this movie.
        assertEquals(1, ((androidx.appcompat.app.AlertDialog) dialog()).getListView().getCount());
    }

    @Test
    public void aDirectTrailerPlaysInTheAppsPlayer() throws Exception {
        MovieDetailsActivity activity = open("104");
        activity.binding.trailerButton.performClick();
        MediaModel request = playerRequest();
        assertNotNull(request);
        // Movie 104's trailer is a direct file, so it opens in the app's player, with type
        // "trailer" and the movie's title, instead of the video page.
        assertEquals(server().baseUrl() + "files/trailer-104.wav", request.getVideoUrl());
        assertEquals("trailer", request.getType());
        assertEquals("Star Run", request.getTitle());
    }

    @Test
    public void aMovieLeftAtFourSecondsShowsTheResumeBarAndPlaysOnFromThere() throws Exception {
        signIn("free@example.com", "free-pass");
        // resume_offline 1 keeps the resume point on the device; the other test sets 0 and reads
        // the point back from the server.
        settings("source_dialog", 1, "resume_offline", 1);
        preferences().edit().putString("purchase_status", "verified by the test").commit();
        leaveAtFourSeconds();
        resumesAtFourSeconds();
    }

    @Test
    public void theServerKeepsTheResumePointOfAnAccountWithNoProfileChosen() throws Exception {
        AuthSession session = signIn("free@example.com", "free-pass");
        settings("source_dialog", 1, "resume_offline", 0);
        preferences().edit().putString("purchase_status", "verified by the test").commit();
        leaveAtFourSeconds();
        waitFor(() -> {
            try {
                // The server lookup throws until the point is stored, and that counts as not yet.
                return api(session).getProfileResume("101", 0, "a1b2c3d4e5f6").blockingFirst().getPosition() == 4000;
            } catch (Exception notYet) {
                return false;
            }
        });
        resumesAtFourSeconds();

        // Signed out, the play and its exit go through as well.
        session.clear();
        leaveAtFourSeconds();
    }

    /** Plays movie 101 from its screen to 4 s and leaves the player with Back. */
    private static void leaveAtFourSeconds() throws Exception {
        MovieDetailsActivity activity = open("101");
        activity.binding.actionButton.performClick();
        idle(300);
        // player() only builds the activity; setup runs it through create, start and resume.
        ActivityController<EasyPlexMainPlayer> first = player().setup();
        EasyPlexMainPlayer player = first.get();
        AppLauncher.playUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        // Pausing before the seek holds the position at exactly 4000 ms, so the equality check can
        // succeed.
        player.player.pause();
        player.player.seekTo(4000);
        AppLauncher.playUntil(() -> player.player.getCurrentPosition() == 4000);
        // Back press is how the player leaves and stores the resume point; the lifecycle is then
        // run to destroy.
        player.onBackPressed();
        first.pause().stop().destroy();
    }

    /** Movie 101's screen shows the resume bar, and the player, opened from it, starts at 4 s. */
    private static void resumesAtFourSeconds() throws Exception {
        MovieDetailsActivity again = open("101");
        waitFor(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE);
        // The resume bar's progress for a point of 4000 ms is 40.
        assertEquals(40, again.binding.resumeProgressBar.getProgress());
        again.binding.resumeLayout.performClick();
        idle(300);
        // Held as soon as it has started, the player shows where the resume point put it.
        PauseOnStart pause = new PauseOnStart();
        // Registered just around setup, so only this player is paused. Any other activity started
        // while it is registered would fail the cast in the callback.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(pause);
        EasyPlexMainPlayer resumed = player().setup().get();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(pause);
        AppLauncher.playUntil(() -> resumed.player.getCurrentPosition() == 4000);
        // The player stays open at the resume point rather than finishing.
        assertFalse(resumed.isFinishing());
    }

    /** Pauses a player as soon as it has started, before anything can seek it. */
    private static final class PauseOnStart implements Application.ActivityLifecycleCallbacks {
        /**
         * Runs after the activity's onStart, before playback can advance or be sought.
         */
        @Override
        public void onActivityPostStarted(Activity activity) {
            ((EasyPlexMainPlayer) activity).player.pause();
        }

        /**
         * The remaining callbacks are required but unused.
         */
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }

    /** The app's player on the first source, as the source dialog opens it. */
    private static ActivityController<EasyPlexMainPlayer> player() throws Exception {
        // Other intents may be started along the way, so they are skipped until one carries the
        // player's media extra.
        pick(0);
        Intent intent = started();
        while (!intent.hasExtra("easyplex_media_key")) {
            intent = started();
        }
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent);
    }
}
