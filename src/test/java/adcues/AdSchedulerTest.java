/*
 * Robolectric test of AdScheduler's pre-roll lookup. It writes the "Preferences" shared
 * preferences between calls on a single scheduler instance.
 */
package adcues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSchedulerTest {

    // The player's pre-roll is the custom ad the splash stored, and only while that ad is switched on.
    @Test
    public void preRollIsTheStoredCustomAdOnlyWhenItIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        AdScheduler scheduler = new AdScheduler(context);
        // Nothing stored yet, so there is no pre-roll.
        assertNull(scheduler.preRollAd());

        prefs.edit().putString("link", "https://ads.example/preroll.mp4").putInt("customVast", 0).commit();
        // A stored link with the switch at 0 still gives no pre-roll.
        assertNull(scheduler.preRollAd());

        prefs.edit().putInt("customVast", 1).commit();
        // The same scheduler instance sees the values committed after it was built, so it does not
        // keep an earlier read.
        assertEquals("https://ads.example/preroll.mp4", scheduler.preRollAd());

        prefs.edit().putString("link", "").commit();
        // An empty link counts as no ad, even with the switch on.
        assertNull(scheduler.preRollAd());
    }
}
