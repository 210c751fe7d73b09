// Stand-in for the Compose runtime's launched effect (obfuscated x0.n0_2.d): no composition runs here,
// so there is no scope to launch the effect in.
package x0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class n0_2 {
    private n0_2() {
    }

    public static void d(Composer composer, Object key, Function2<Object, Object, Object> effect) {
    }
}
