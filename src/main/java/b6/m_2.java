package b6;

/** The page key after a key: the key moved forward by step. */
public final class m_2 {
    public static Integer d(int key, int step) {
        return Integer.valueOf(key + step);
    }
}
