/*
 * Fills in a view intent's data URI and MIME type, and limits it to one package so only that app
 * receives it.
 */
package app.intents;

import android.content.Intent;
import android.net.Uri;

/** Points a view intent at a stream of the given type inside one app. */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static void setDataAndPackage(String url, Intent intent, String type, String packageName) {
        // setDataAndType sets both together, because separate setData and setType calls each clear
        // the other.
        intent.setDataAndType(Uri.parse(url), type);
        intent.setPackage(packageName);
    }
}
