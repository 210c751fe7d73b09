// Stand-in for Compose UI's scroll-capture candidate: a node, its depth, bounds and coordinator.
package traversal;

import geometry.Rect2;
import node.NodeCoordinator;
import semantics.SemanticsNode;

public final class SemanticsNodeInfo {
    public final SemanticsNode node;
    public final int depth;
    public final Rect2 bounds;
    public final NodeCoordinator coordinator;

    public SemanticsNodeInfo(SemanticsNode node, int depth, Rect2 bounds, NodeCoordinator coordinator) {
        this.node = node;
        this.depth = depth;
        this.bounds = bounds;
        this.coordinator = coordinator;
    }
}
