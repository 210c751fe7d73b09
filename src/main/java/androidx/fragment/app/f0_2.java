/*
 * Wraps a Class so callers can read its canonical name; e is the checked factory, which refuses a
 * null class with the standard non-null parameter message.
 */
package androidx.fragment.app;

/**
 * R8's merge of Kotlin's parameter check and class reference, as the view model look-ups call it: e
 * checks the class argument and returns its reference, f its qualified name (null for local and
 * anonymous classes).
 */
public final class f0_2 {
    public final Class<?> a;

    public f0_2(Class<?> type) {
        this.a = type;
    }

    public static f0_2 e(String value, Class<?> type, String name, String receiver) {
        if (type == null) {
            // The message names the receiver and then the parameter: receiver "get" and name
            // "modelClass" give "...method get, parameter modelClass".
            throw new NullPointerException("Parameter specified as non-null is null: method " + receiver + ", parameter " + name);
        }
        return new f0_2(type);
    }

    public String f() {
        return a.getCanonicalName();
    }
}
