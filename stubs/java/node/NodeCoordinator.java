// Stand-in for Compose UI's NodeCoordinator (a layout node's placement), as the app's merged semantics
// search reads it: its bounds in the root and whether it is transparent.
package node;

import android.graphics.Rect;

public class NodeCoordinator {
    public final Rect boundsInRoot = new Rect();
    public boolean transparent;

    public boolean isTransparent() {
        return transparent;
    }
}
