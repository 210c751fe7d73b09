// Stand-in for Compose UI's TextUnitType equality.
package measure;

public final class TextUnitTypes {
    public static boolean sameType(long a, long b) {
        return a == b;
    }
}
