/*
 * Only a static helper that starts a StringBuilder with two strings; the private constructor
 * blocks instances.
 */
package app.urls;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** A builder holding base followed by suffix, for the caller to go on appending. */
    public static StringBuilder start(String base, String suffix) {
        return new StringBuilder(base).append(suffix);
    }
}
