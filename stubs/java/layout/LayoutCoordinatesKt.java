// Stand-in for Compose UI's LayoutCoordinates.boundsInRoot().
package layout;

import android.graphics.Rect;

import node.NodeCoordinator;

public final class LayoutCoordinatesKt {
    public static Rect boundsInRoot(NodeCoordinator coordinator) {
        // Returns the stored rectangle unchanged, while Compose works the bounds out from the
        // layout and returns a float Rect.
        return coordinator.boundsInRoot;
    }
}
