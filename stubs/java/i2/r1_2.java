// Stand-in for a Compose UI internal (obfuscated name) whose static int the merged Compose code reads
// before a layout pass.
package i2;

public final class r1_2 {
    public static int a;
}
