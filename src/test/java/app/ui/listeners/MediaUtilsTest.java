/*
 * Checks the static helpers on MediaUtils that read device state: network availability and
 * mobile-data detection from a ConnectivityManager whose active network the Robolectric shadow
 * sets, the FLAG_SECURE window flag, the ANDROID_ID lookup, and the size formatter. Each test sets
 * the state it reads before calling the helper.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    /**
     * Taken from the Robolectric application; the tests change its ConnectivityManager and its
     * secure settings through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Splash and the offline cache route on this answer.
    @Test
    public void networkIsAvailableOnlyWhileConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network must count as available but not as mobile data.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(MediaUtils.isNetworkAvailable(context));
        assertFalse(MediaUtils.isMobileData(context));

        // Same Wi-Fi type but DISCONNECTED: a network that exists without being connected is not
        // available.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(MediaUtils.isNetworkAvailable(context));

        // No active network at all must give false rather than throw.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(MediaUtils.isNetworkAvailable(context));
    }

    // The "Wi-Fi only" preference blocks playback on mobile data.
    @Test
    public void mobileDataIsTheConnectedMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the type differs from the connected Wi-Fi case, so this shows the mobile check
        // turns on TYPE_MOBILE.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(MediaUtils.isMobileData(context));
    }

    // The server's screen-security setting keeps screenshots out only when it is 1.
    @Test
    public void secureFlagFollowsTheSetting() {
        Activity off = Robolectric.buildActivity(Activity.class).create().get();
        MediaUtils.applySecureFlag(0, off);
        // The flag is isolated with a bitwise AND, so other window flags set by default do not
        // affect the result.
        assertEquals(0, off.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        Activity on = Robolectric.buildActivity(Activity.class).create().get();
        MediaUtils.applySecureFlag(1, on);
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, on.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    // Resume points and the device list match on this id; without one the callers see "null".
    @Test
    public void deviceIdIsTheAndroidIdOrTheTextNull() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // A null ANDROID_ID yields the four-letter text "null", not a null reference.
        assertEquals("null", MediaUtils.getDeviceId(context));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1b2c3d");
        assertEquals("5a1b2c3d", MediaUtils.getDeviceId(context));
    }

    // Download progress shows sizes in binary units.
    @Test
    public void sizesUseBinaryUnits() {
        assertEquals("512 B", MediaUtils.formatSize(512));
        // 1536 is 1.5 × 1024, so it prints as 1.5 KB with one decimal; 512 is below 1024 and
        // prints as whole bytes with no decimal.
        assertEquals("1.5 KB", MediaUtils.formatSize(1536));
        // 3 × 1024 × 1024 bytes gives 3.0 MB, keeping the decimal even when it is zero; the 3L
        // keeps the product a long.
        assertEquals("3.0 MB", MediaUtils.formatSize(3L * 1024 * 1024));
    }
}
