// Stand-in for Compose's RGB colour space, under its obfuscated name: its transfer function k and
// its component range e to f.
package r1;

public class o_2 {
    public i_2 k;
    public float e;
    public float f;
}
