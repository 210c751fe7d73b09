// Stand-in for Compose UI's DpSize.width and DpSize.height of a packed DpSize.
package measure;

public final class DpSizeValue {
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
