package app.bundles;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * The link resolver's configuration. Its key comes from the settings (PlayerDialogFactory), its API
 * address from the activated remote config.
 */
public class CastHelper {

    public static String resolverKey;
    public static String configKey;

    public final Context context;
    private String apiUrl;

    public CastHelper(Context context) {
        this.context = context;
    }

    /** Takes the values of the remote config that was just activated. */
    public void applyConfig() {
        apiUrl = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault().getBaseUrl();
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
