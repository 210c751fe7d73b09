/*
 * Returns a minus b minus c, reduced by mod; Java's remainder keeps the sign of the difference, so
 * (1, 5, 0, 3) gives -4 % 3 = -1.
 */
package androidx.datastore.preferences.protobuf;

// R8 outline of the state-counter arithmetic in net.torvitia.ApiRequest.
public final class e_2 {
    public static int d(int a, int b, int c, int mod) {
        return (a - b - c) % mod;
    }
}
