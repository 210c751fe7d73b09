/*
 * Holds the default JsonStyle, DEFAULT, for callers that have no style of their own.
 */
package json;

public final class JsonDefaults {
    public static final JsonStyle style = JsonStyle.DEFAULT;
}
