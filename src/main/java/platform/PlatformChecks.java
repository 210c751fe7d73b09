/*
 * Has one static check and a private constructor, so it is never instantiated.
 */
package platform;

import android.os.Build;
import android.webkit.WebView;

/** What the device lacks. */
public final class PlatformChecks {

    private PlatformChecks() {
    }

    /** True when the device has no WebView provider, so a web view must not be touched. */
    public static boolean isRestricted() {
        // The SDK test comes first because getCurrentWebViewPackage exists only from API 26. Below
        // that the result is always false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && WebView.getCurrentWebViewPackage() == null;
    }
}
