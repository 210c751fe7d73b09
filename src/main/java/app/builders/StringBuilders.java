/*
 * Static helpers that create an empty StringBuilder and return its text; the private constructor
 * keeps the class from being instantiated.
 */
package app.builders;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static String getText(StringBuilder builder) {
        return builder.toString();
    }
}
