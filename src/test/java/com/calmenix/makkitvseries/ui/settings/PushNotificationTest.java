/*
 * Checks that, when the server's device_check_status setting is on, opening the settings screen
 * for a signed-in account makes the app register this device with the server, under the Android ID
 * set beforehand and with a non-empty push token. The test server starts once for the class.
 * openWithDeviceCheck changes the server settings before signing in and before the activity is
 * built. It then waits for the view model's signed-in flag, so the test only goes on once the
 * account has loaded.
 */
package com.calmenix.makkitvseries.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.login.Accounts;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestServer;

/**
 * Push notifications on the settings screen: with device checking on, the device registers its push
 * token with the server (the switch's preference is in SettingsActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static SettingsActivity openWithDeviceCheck(String email) throws Exception {
        Accounts.settings(server, settings -> settings.addProperty("device_check_status", 1));
        Accounts.signIn(server, email, "secret-1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Accounts.waitFor(() -> Boolean.TRUE.equals(activity.viewModel.signedIn.get()));
        return activity;
    }

    @Test
    public void theDeviceRegistersItsPushToken() throws Exception {
        // The Android ID is written into the secure settings before the screen opens, so the
        // registered serial_number can be compared with a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-16");
        String email = Accounts.register(server);
        openWithDeviceCheck(email);
        // Registration happens in the background, so the test polls until exactly one device
        // appears. The has("devices") check covers the time before the array exists on the user.
        Accounts.waitFor(() -> Accounts.user(server, email).has("devices")
                && Accounts.user(server, email).getAsJsonArray("devices").size() == 1);
        JsonArray devices = Accounts.user(server, email).getAsJsonArray("devices");
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals("device-16", device.get("serial_number").getAsString());
        assertFalse(device.get("token").getAsString().isEmpty());
    }
}
