// Stand-in for the colour animation's reader lambda (obfuscated b2.d_2): reads the animated state.
package b2;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<Object> {
    public final x0.i3_2<?> a;

    public d_2(x0.i3_2<?> state, int kind) {
        this.a = state;
    }

    @Override
    public Object invoke() {
        return a.getValue();
    }
}
