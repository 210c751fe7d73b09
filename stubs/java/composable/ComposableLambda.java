// Stand-in for Compose runtime's composableLambda(composer, key, block): the remembered content.
package composable;

import androidx.compose.runtime.Composer;

public final class ComposableLambda {
    public final int key;
    public final Object block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /**
     * Ignores composer and builds a new instance on each call, unlike Compose, which remembers it
     * across recompositions.
     */
    public static ComposableLambda remember(int key, Composer composer, Object block) {
        return new ComposableLambda(key, block);
    }
}
