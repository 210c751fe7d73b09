/*
 * Holds process-wide settings in static fields that any code may read or overwrite. The fields
 * without a default start as null until they are set.
 */
package app.ui.listeners;

/**
 * App-wide configuration. The server addresses are set by BaseApplication from its settings; the
 * session values are set while the app runs.
 */
public final class AppConfig {

    /**
     * loadAppLogo appends a path directly onto this value, so it must end with a slash.
     */
    public static String baseUrl;
    public static String fileBaseUrl;
    public static String subtitlesBaseUrl;
    public static String tmdbBaseUrl;
    public static String lastSource;
    public static String sessionToken;
    public static String playerName;
    public static String streamHeader;
    public static String streamUserAgent;
    public static String appId = "";
    public static String configKey = "";
    public static String credential = "";
    /** The "Preferences" key of the access code the login screen's gate accepted. */
    public static String userToken = "access_code";

    private AppConfig() {
    }
}
