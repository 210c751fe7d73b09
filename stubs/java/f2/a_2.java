// Stand-in for a Compose UI internal (obfuscated name) that reports a broken invariant before the
// merged code throws.
package f2;

public final class a_2 {
    public static void c(String message) {
    }
}
