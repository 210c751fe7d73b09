/*
 * Turns a map into JSON text by walking it recursively and appending to one StringBuilder. The
 * given JsonStyle writes every string value and map key. Iterables and arrays open through
 * JsonStyle.arrayStart and close with a plain bracket.
 */
package json;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes maps, collections, arrays, strings, numbers and booleans as JSON text.
 */
public final class JsonSerializer {
    public static final int defaultFlags = 0;

    public static String toJsonString(Map<?, ?> map, JsonStyle style) {
        StringBuilder sb = new StringBuilder();
        write(map, sb, style);
        return sb.toString();
    }

    private static void write(Object value, StringBuilder sb, JsonStyle style) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            style.writeString((String) value, sb);
        } else if (value instanceof Number || value instanceof Boolean) {
            // Numbers and booleans are appended through their toString, unquoted, so 1.5 gives 1.5
            // and true gives true.
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> entry = it.next();
                // Keys are always written as strings, so an Integer key 7 becomes the key "7" in
                // whatever form the style writes.
                style.writeString(String.valueOf(entry.getKey()), sb);
                sb.append(':');
                write(entry.getValue(), sb, style);
                // A comma is written only while more entries follow, so two entries give
                // {"a":1,"b":2} with no trailing comma, and an empty map gives {}.
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
            sb.append('}');
        } else if (value instanceof Iterable) {
            JsonStyle.arrayStart(sb);
            Iterator<?> it = ((Iterable<?>) value).iterator();
            while (it.hasNext()) {
                write(it.next(), sb, style);
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
            sb.append(']');
        } else if (value.getClass().isArray()) {
            JsonStyle.arrayStart(sb);
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                write(Array.get(value, i), sb, style);
            }
            sb.append(']');
        } else {
            // Any other object, such as an enum, is written as a string from its toString value.
            style.writeString(value.toString(), sb);
        }
    }
}
