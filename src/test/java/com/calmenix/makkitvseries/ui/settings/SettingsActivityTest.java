/*
 * Drives SettingsActivity in Robolectric against a test server that starts once for the class.
 * Each action on the screen is checked by what it leaves behind: shared preferences, cache files,
 * the favorites table, the server's user and device records, toasts and started activities. Every
 * test goes through open, which signs in, builds the activity and waits until the view model
 * reports signed in, so assertions only run after the account has loaded. Choices in list dialogs
 * go through pick, and Room queries go through offMain.
 */
package com.calmenix.makkitvseries.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * The settings screen on the stand-in server: the plan of the signed-in user, the player, subtitle
 * and notification preferences, clearing the cache and My List, a coupon, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static SettingsActivity open(String email, String password) throws Exception {
        Accounts.settings(server, settings -> { });
        Accounts.signIn(server, email, password);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The wait is on the signedIn flag, so the account fields are filled in before any test
        // reads them.
        Accounts.waitFor(() -> Boolean.TRUE.equals(activity.viewModel.signedIn.get()));
        return activity;
    }

    private static void pick(int position) {
        // Clicks the item at the given index in the list of the most recently shown AlertDialog,
        // so it must follow the click that opens that dialog. The index is passed as both position
        // and id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    @Test
    public void aPremiumUserSeesThePlanAndItsEnd() throws Exception {
        // Stored before open, so the screen starts with the main_account flag already in place.
        Accounts.preferences().edit().putBoolean("main_account", true).commit();
        SettingsActivity activity = open("premium@example.com", "premium-pass");
        assertEquals("Yearly", activity.binding.accountPlan.getText().toString());
        assertEquals("Valid until : 2030-12-31", activity.binding.validUntil.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.subscriptionInfo.getVisibility());
        assertEquals(View.GONE, activity.binding.upgradeLayout.getVisibility());
        assertEquals("Premium Viewer", activity.binding.userName.getText().toString());
        // The screen also stores the premium state under the key premuim, which is 1 for this
        // account.
        assertEquals(1, Accounts.preferences().getInt("premuim", 0));
    }

    @Test
    public void playerSubtitleAndNotificationChoicesAreKept() throws Exception {
        SettingsActivity activity = open("free@example.com", "free-pass");
        activity.binding.autoplaySwitch.setChecked(false);
        activity.binding.notificationSwitch.setChecked(false);
        activity.binding.aspectRatio.performClick();
        // Index 1 of the aspect-ratio list must give Zoom, and index 1 of the subtitle-language
        // list must give French, as the asserts below require.
        pick(1);
        activity.binding.subsDefaultLangLayout.performClick();
        pick(1);
        assertFalse(Accounts.preferences().getBoolean("autoplay_check", true));
        assertFalse(Accounts.preferences().getBoolean("switch_push_notification", true));
        assertEquals("Zoom", Accounts.preferences().getString("player_aspect_ratio", null));
        assertEquals("French", Accounts.preferences().getString("subs_default_lang", null));
        assertEquals(activity.getString(R.string.current_aspect_ratio, "Zoom"), activity.binding.currentAspectRatio.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        SettingsActivity activity = open("free@example.com", "free-pass");
        // A 1024-byte file in the cache directory gives the clear action something to delete.
        // Afterwards the directory must list no files at all.
        Files.write(new File(activity.getCacheDir(), "cached.bin").toPath(), new byte[1024]);
        activity.binding.clearCache.performClick();
        // Clearing asks for confirmation first, and the bt_getcode button on that dialog confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingMyListEmptiesTheLocalList() throws Exception {
        SettingsActivity activity = open("free@example.com", "free-pass");
        Media movie = new Gson().fromJson("{\"id\":\"1\",\"title\":\"Saved\",\"type\":\"movie\"}", Media.class);
        // The insert runs off the main thread and is waited on, so the favorite is stored before
        // the clear button is pressed.
        offMain(() -> {
            activity.repository.favoriteDao.insert(movie);
            return null;
        });
        activity.binding.clearMyList.performClick();
        // Clearing My List finishes in the background, so the test polls isFavorite for id 1 until
        // it turns false.
        Accounts.waitFor(() -> !offMain(() -> activity.repository.favoriteDao.isFavorite(1)));
        assertEquals(activity.getString(R.string.my_list_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicesListsTheAccountsDevicesOneUnderTheOtherAndDeletesOne() throws Exception {
        String email = Accounts.register(server);
        String token = Accounts.signIn(server, email, "secret-1").getToken();
        // Two devices are posted with the account's token before the screen opens, so the device
        // list has exactly two rows to show.
        for (String device : new String[] {"tv-1", "phone-2"}) {
            Accounts.post(server, "user/devices", new FormBody.Builder().add("device_id", device).add("type", "TV")
                    .add("token", "").build(), token);
        }
        SettingsActivity activity = open(email, "secret-1");
        activity.binding.deviceManagement.performClick();
        // The devices screen may start only after a server answer, so the test waits for a started
        // intent. It then checks that the settings screen stays open behind it.
        Accounts.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDevicesManagement.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        UserDevicesManagement devices = Robolectric.buildActivity(UserDevicesManagement.class, next).setup().get();
        Accounts.waitFor(() -> devices.adapter.getItemCount() == 2);
        RecyclerView list = devices.binding.recyclerView;
        // The list is measured and laid out at 1000 by 2000 pixels so its rows get positions. The
        // second row's top lying at or below the first row's bottom shows the rows are stacked
        // vertically.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(second.getTop() >= first.getBottom());

        // Deleting the first row must leave one row in the adapter and one device on the server,
        // and that device's serial number must match the row that remains.
        first.findViewById(R.id.deleteDevice).performClick();
        Accounts.waitFor(() -> devices.adapter.getItemCount() == 1);
        JsonArray left = Accounts.user(server, email).getAsJsonArray("devices");
        assertEquals(1, left.size());
        assertEquals(devices.adapter.items.get(0).getSerialNumber(), left.get(0).getAsJsonObject().get("serial_number").getAsString());
    }

    @Test
    public void aRefusedCouponShowsTheServersMessage() throws Exception {
        SettingsActivity activity = open("free@example.com", "free-pass");
        activity.binding.redeemCoupon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupon_code)).setText("FREE-MONTH");
        // The server refuses this code. Its message must come up as a toast, and the dialog must
        // stay open.
        dialog.findViewById(R.id.coupon_redeem).performClick();
        Accounts.waitFor(() -> "This coupon is not valid.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void signingOutEndsTheSessionHereAndOnTheServer() throws Exception {
        SettingsActivity activity = open("free@example.com", "free-pass");
        // The token is read before signing out, because signing out empties the local session. The
        // token is then used to ask the server directly.
        String token = Accounts.session().getSession().getToken();
        activity.binding.logout.performClick();
        Accounts.waitFor(activity::isFinishing);
        assertNull(Accounts.session().getUser());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A 401 for the old token shows that the server ended the session too, not only the app.
        Accounts.waitFor(() -> status(token) == 401);
    }

    /** Room answers off the main thread only. */
    private static <T> T offMain(Callable<T> query) {
        try {
            // A new single-thread executor runs each query, and get() blocks until it returns. Any
            // failure, including one thrown by the query, becomes an AssertionError that fails the
            // test.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int status(String token) {
        // Sends one GET to the server's user endpoint with the bearer token and returns only the
        // HTTP status code. Any network error fails the test.
        Request request = new Request.Builder().url(server.baseUrl() + "user").header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
