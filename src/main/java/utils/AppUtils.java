package utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The download manager's shared helpers.
 */
public final class AppUtils {
    /** Web addresses, as the download manager recognises links. */
    public static final Pattern pattern = Patterns.WEB_URL;
}
