// Stand-in for Compose UI graphics' colour-space DoubleFunction under its obfuscated name, as app
// classes implement it.
package r1;

public interface i_2 {
    double b(double x);
}
