/*
 * Exposes Android's Patterns.WEB_URL as a static constant; the class cannot be instantiated.
 */
package text;

import java.util.regex.Pattern;

/** The web address pattern that the browser screens check their text against. */
public final class TextPatterns {
    public static final Pattern pattern = android.util.Patterns.WEB_URL;

    private TextPatterns() {
    }
}
