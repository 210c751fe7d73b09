// Stand-in for Compose UI's packed Size: width in the high 32 bits, height in the low 32, as float bits.
package geometry;

public final class Sizes {
    /**
     * There is no unspecified check here, while Compose throws for an unspecified Size.
     */
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
