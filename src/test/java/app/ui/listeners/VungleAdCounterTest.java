package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.calmenix.makkitvseries.data.model.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class VungleAdCounterTest {

    // The count of titles since the last Vungle ad starts again once a loaded ad starts playing.
    @Test
    public void aPlayedAdResetsTheCounter() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        settings.saveSettings(new Settings());
        MediaUtils.vungleAdCounter = 3;

        new VunglePlayCallback(settings).c("interstitial");
        assertEquals(3, MediaUtils.vungleAdCounter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MediaUtils.vungleAdCounter);
    }
}
