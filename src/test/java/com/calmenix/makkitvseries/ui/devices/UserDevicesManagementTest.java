/*
 * Builds a signed-in account with one registered device through the server's endpoints, then
 * drives the devices screen. The list is read from the server, and a row's delete button removes
 * the device there as well. When the screen is opened at the device limit, Back leads to the
 * splash. The shared helper stores max_devices as 1 after adding the device, so the single device
 * already fills the limit in both tests.
 */
package com.calmenix.makkitvseries.ui.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import okhttp3.FormBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * The devices screen: the user's devices from the server, deleting one, and the device limit that
 * keeps the user from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDevicesManagementTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Registers an account and signs it in so the session holds its token. It then posts one
     * device, "tv-1", with that token and stores settings that allow one device. The email is
     * returned so the test can look the user up on the server.
     */
    private static String userWithADevice() throws Exception {
        String email = Accounts.register(server);
        String token = Accounts.signIn(server, email, "secret-1").getToken();
        Accounts.post(server, "user/devices", new FormBody.Builder().add("device_id", "tv-1").add("type", "TV")
                .add("token", "").build(), token);
        Accounts.settings(server, settings -> settings.addProperty("max_devices", 1));
        return email;
    }

    @Test
    public void aDeviceIsListedAndDeleted() throws Exception {
        String email = userWithADevice();
        UserDevicesManagement activity = Robolectric.buildActivity(UserDevicesManagement.class).setup().get();
        Accounts.waitFor(() -> activity.adapter.getItemCount() == 1);
        // The title ends with the device count, which is 1 here.
        assertTrue(activity.binding.title.getText().toString().endsWith("1"));
        // Without an exact measure and layout the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        activity.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        DevicesAdapter.DeviceViewHolder row = (DevicesAdapter.DeviceViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("tv-1", row.binding.serialNumber.getText().toString());
        row.binding.deleteButton.performClick();
        Accounts.waitFor(() -> activity.adapter.getItemCount() == 0);
        assertEquals("Device deleted", ShadowToast.getTextOfLatestToast());
        // Reads the server's own record, so the delete is seen to reach the server and not only
        // the adapter.
        assertEquals(0, Accounts.user(server, email).getAsJsonArray("devices").size());
    }

    @Test
    public void atTheLimitBackLeadsToTheSplashNotTheMainScreen() throws Exception {
        userWithADevice();
        // The extra's value is its own key, the same pair the login screen sends when the limit is
        // hit.
        Intent limit = new Intent().putExtra("isDeviceLimitReached", "isDeviceLimitReached");
        UserDevicesManagement activity = Robolectric.buildActivity(UserDevicesManagement.class, limit).setup().get();
        activity.onBackPressed();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
