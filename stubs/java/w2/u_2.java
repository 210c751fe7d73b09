// Stand-in for Compose UI text's font style (obfuscated w2.u_2): 0 normal, 1 italic.
package w2;

public class u_2 {
    public final int a;

    public u_2(int style) {
        this.a = style;
    }
}
