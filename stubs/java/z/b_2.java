// Stand-in for Compose animation's Animatable (obfuscated z.b_2): holds its value in c; nothing animates
// without a composition.
package z;

public class b_2<T, V> {
    public final x0.i3_2<T> c;

    /**
     * Ignores all but the initial value.
     */
    public b_2(T initialValue, a_2<T, V> typeConverter, T visibilityThreshold, int mask) {
        this.c = () -> initialValue;
    }

    // The animation's two-way converter between a value and its vector.
    public interface a_2<T, V> {
    }
}
