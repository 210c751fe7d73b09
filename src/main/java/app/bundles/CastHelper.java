package app.bundles;

import android.content.Context;

/**
 * The link resolver's configuration. Its key comes from the settings (PlayerDialogFactory).
 */
public class CastHelper {

    public static String resolverKey;
    public static String configKey;

    public final Context context;

    public CastHelper(Context context) {
        this.context = context;
    }
}
