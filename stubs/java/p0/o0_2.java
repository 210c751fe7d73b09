// Stand-in for the colour animation's effect body (obfuscated p0.o0_2): it would animate toward the
// state's colour; without a composition it only ends.
package p0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o0_2 implements Function2<Object, Object, Object> {
    public o0_2(x0.i3_2<?> state, z.b_2<?, ?> animatable, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
