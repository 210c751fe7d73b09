// Stand-in for the Compose host that renders an item's content (com.ibm.icu.text.v0_2.b).
package host;

import androidx.compose.runtime.Composer;

import composable.ComposableLambda;

public interface ContentHost {
    void render(Object key, ComposableLambda content, Composer composer, int changed);
}
