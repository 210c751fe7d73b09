// Stand-in for Compose UI text's font synthesis (obfuscated w2.v_2): which styles may be synthesized.
package w2;

public class v_2 {
    public final int a;

    public v_2(int synthesis) {
        this.a = synthesis;
    }
}
