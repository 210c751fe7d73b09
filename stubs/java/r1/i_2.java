// Stand-in for Compose's colour-space transfer function (a double to double function), under its
// obfuscated name.
package r1;

public interface i_2 {
    double b(double x);
}
