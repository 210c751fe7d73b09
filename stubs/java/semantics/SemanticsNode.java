// Stand-in for Compose UI's SemanticsNode, as the app's merged semantics search walks it.
package semantics;

import java.util.ArrayList;
import java.util.List;

import node.NodeCoordinator;

public class SemanticsNode {
    public final SemanticsConfiguration config = new SemanticsConfiguration();
    public final List<SemanticsNode> children = new ArrayList<>();
    public NodeCoordinator coordinator;

    /**
     * Ignores all three flags; Compose's getChildren filters children by them.
     */
    public List<SemanticsNode> getChildren(boolean includeReplacedSemantics, boolean includeFakeNodes, boolean includeDeactivatedNodes) {
        return children;
    }

    public NodeCoordinator findCoordinator() {
        return coordinator;
    }
}
