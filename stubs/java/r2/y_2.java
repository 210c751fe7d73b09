// Stand-in for Compose UI text's span style (obfuscated r2.y_2), as far as the app's merged font-span
// lambda reads it: family, weight, style and synthesis.
package r2;

import w2.u_2;
import w2.v_2;
import w2.z_2;

public class y_2 {
    public final Object f;
    public final z_2 c;
    public final u_2 d;
    public final v_2 e;

    public y_2(Object family, z_2 weight, u_2 style, v_2 synthesis) {
        this.f = family;
        this.c = weight;
        this.d = style;
        this.e = synthesis;
    }
}
