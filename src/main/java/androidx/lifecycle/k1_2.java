package androidx.lifecycle;

public final class k1_2 {
    // R8 string-concatenation outline: prefix then the value.
    public static String e(Object value, String prefix) {
        return prefix + value;
    }
}
