// Stand-in for Compose UI's Density: px, dp and sp by the screen's density and font scale.
package measure;

public interface Density {
    float getDensity();

    float getFontScale();

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toPx(float dp) {
        return dp * getDensity();
    }

    // The value of a packed sp TextUnit, in dp.
    default float spToDp(long textUnit) {
        // The unit's type bits are not checked here, while Compose's own conversion fails on a
        // TextUnit that is not sp.
        return Float.intBitsToFloat((int) textUnit) * getFontScale();
    }
}
