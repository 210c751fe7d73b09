/*
 * Holds Android's WEB_URL pattern as a shared constant; the private constructor prevents
 * instances.
 */
package utils;

import java.util.regex.Pattern;

/** The web address pattern that the bookmark share reads before sharing. */
public final class Utils {
    public static final Pattern PATTERN = android.util.Patterns.WEB_URL;

    private Utils() {
    }
}
