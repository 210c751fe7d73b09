/*
 * Holds two static helpers used by a screen. The first sets the language of a context's resources
 * from a language code. The second starts Unity Ads and, only once that has finished, adds and
 * loads a banner in the screen's bannerLayout view. The banner depends on the callback, so a
 * banner is never made before initialization succeeds.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.calmenix.makkitvseries.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Locale;

import settings.SettingsRepository;

/**
 * Helpers of the live TV details screen: the app language and the Unity banner.
 */
public final class UtilityFunctions {

    /**
     * Only static helpers, so no instances.
     */
    private UtilityFunctions() {
    }

    /**
     * Switches the screen's resources to the language the settings name; none keeps the device's.
     */
    public static void applyLanguage(String language, Context context) {
        // A null or empty code leaves both the default locale and the resources unchanged.
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        // This changes the process-wide default, so formatting that depends on the locale changes
        // everywhere, not only on this screen.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only later resource lookups through this context see the new language; text already
        // shown keeps its old strings.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Starts Unity with the game id, then loads a banner of the placement into the screen's banner
     * area.
     */
    public static void showUnityBanner(Activity activity, String placementId, String gameId, SettingsRepository settings) {
        // The false argument turns test mode off. All banner work waits for the callback below.
        UnityAds.initialize(activity, gameId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // A layout without bannerLayout gets no banner, and no error is raised.
                ViewGroup container = activity.findViewById(R.id.bannerLayout);
                if (container != null) {
                    // The banner is requested at the standard 320 by 50 size.
                    BannerView banner = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
                    container.addView(banner);
                    banner.load();
                }
            }

            // A failed initialization shows no banner and does not retry.
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }
}
