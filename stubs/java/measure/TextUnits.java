// Stand-in for Compose UI's TextUnit.type: the unit type bits of a packed TextUnit.
package measure;

public final class TextUnits {
    public static long type(long textUnit) {
        return textUnit & 0xFF00000000L;
    }
}
