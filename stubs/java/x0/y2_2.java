// Stand-in for the Compose runtime's derived state (obfuscated x0.y2_2.d): without snapshots here the
// state reads its calculation on each read.
package x0;

import kotlin.jvm.functions.Function0;

public final class y2_2 {
    private y2_2() {
    }

    public static <T> i3_2<T> d(Function0<? extends T> calculation) {
        return calculation::invoke;
    }
}
