package androidx.recyclerview.widget;

public final class g_2 {
    // R8 string-concatenation outline: prefix then the value.
    public static String e(int value, String prefix) {
        return prefix + value;
    }
}
