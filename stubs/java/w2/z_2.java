// Stand-in for Compose UI text's font weight (obfuscated w2.z_2); o is the normal weight.
package w2;

public class z_2 {
    public static final z_2 o = new z_2(400);

    public final int a;

    public z_2(int weight) {
        this.a = weight;
    }
}
