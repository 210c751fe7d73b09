// Stand-in for Compose UI graphics' colour-space TransferParameters under its obfuscated name: the
// parameters of the piecewise transfer function (a gamma, b..g the coefficients).
package r1;

public final class p_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public p_2(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
