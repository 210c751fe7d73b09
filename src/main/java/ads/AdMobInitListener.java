/*
 * Receives the end of the Google Mobile Ads SDK start-up and ignores the status, so nothing loads
 * here whether start-up succeeded or not.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * AdMob's start-up ends here; the ads load when their screens ask for them.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
