// Stand-in for Compose UI's DpSize(width, height): both floats packed in one long.
package measure;

public final class DpSizes {
    public static long dpSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
