/*
 * Checks that the counters kept as static fields on MediaUtils go back to zero only after an ad is
 * shown. The vungleAdCounter case drives VunglePlayCallback directly and runs the main looper
 * afterwards. The maxAdCounter case loads and shows MaxInterstitialAd instances wired to
 * MaxAdDisplayListener, first with loads forced to fail, then succeeding. Because the counters are
 * static, each test sets its own starting value before acting.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.calmenix.makkitvseries.data.model.settings.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsRepository;

/** The counts of titles since the last ad of a network start again only when an ad really plays. */
@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    /**
     * The failure switch is global to AppLovinSdk, so it is turned off after every test to keep a
     * failing state from reaching later tests.
     */
    @After
    public void loadsBack() {
        AppLovinSdk.failLoadsForTest(false);
    }

    @Test
    public void aPlayedVungleAdResetsItsCounter() {
        // The callback gets a SettingsRepository wired by hand to the application's "Preferences"
        // file, which is saved with a default Settings object before use.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        settings.saveSettings(new Settings());
        MediaUtils.vungleAdCounter = 3;

        new VunglePlayCallback(settings).c("interstitial");
        // Right after the call the counter is still 3; only running the main looper's pending
        // tasks brings it to 0, so the idle step is what the second assertion depends on.
        assertEquals(3, MediaUtils.vungleAdCounter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MediaUtils.vungleAdCounter);
    }

    @Test
    public void onlyADisplayedMaxInterstitialResetsItsCounter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxInterstitialAd failing = new MaxInterstitialAd("interstitial", activity);
        failing.setListener(new MaxAdDisplayListener());
        // With loads forced to fail, the first ad never loads, and the counter of 2 must come
        // through the show attempt unchanged.
        AppLovinSdk.failLoadsForTest(true);
        MediaUtils.maxAdCounter = 2;
        failing.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        failing.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MediaUtils.maxAdCounter);

        // A fresh instance is loaded after loads are switched back on, and showing it is what must
        // bring the counter to 0.
        AppLovinSdk.failLoadsForTest(false);
        MaxInterstitialAd ad = new MaxInterstitialAd("interstitial", activity);
        ad.setListener(new MaxAdDisplayListener());
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MediaUtils.maxAdCounter);
    }
}
