/*
 * Reads the ad settings that the splash saved in the Preferences file and turns them into the ad
 * address to play, or into null.
 */
package adcues;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The ads the player may show, as the splash stored their configuration: the custom ad ("link",
 * shown when "customVast" is 1) and where a tap on it leads ("clickThroughUrl").
 */
public class AdScheduler {

    private final SharedPreferences prefs;

    public AdScheduler(Context context) {
        prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** The ad that plays before the content, or null when none is configured. */
    public String preRollAd() {
        // The pre-roll uses the same stored link as the cue ads, so both are null or both are the
        // same address.
        return nextAd();
    }

    /** The ad to show at a cue, or null when none is configured. */
    public String nextAd() {
        String link = prefs.getString("link", null);
        // If customVast is 0 or missing, or the link is empty or null, the result is null even
        // when a link is saved.
        return prefs.getInt("customVast", 0) == 1 && !TextUtils.isEmpty(link) ? link : null;
    }

    public String getClickThroughUrl() {
        return prefs.getString("clickThroughUrl", null);
    }
}
