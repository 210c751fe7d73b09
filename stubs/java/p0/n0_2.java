// Stand-in for the colour animation's helpers (obfuscated p0.n0_2): the Color converter (b_5) and the
// visibility threshold colour (c).
package p0;

import p1.d_2;

public final class n0_2 {
    public static final z.b_2.a_2<d_2, Object> b_5 = new z.b_2.a_2<d_2, Object>() {
    };
    public static final long c = 0L;

    private n0_2() {
    }
}
