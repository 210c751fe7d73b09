/*
 * Adds a and b, subtracts c, then reduces by mod: (4, 3, 2, 4) gives 5 % 4 = 1, and a negative sum
 * stays negative.
 */
package androidx.datastore.preferences.protobuf;

// R8 outline of the state-counter arithmetic in net.torvitia.ServiceLocator.
public final class s0_2 {
    public static int b(int a, int b, int c, int mod) {
        return (a + b - c) % mod;
    }
}
