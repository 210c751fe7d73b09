/*
 * Parse node with a node list, a count and a one-way finished flag; nothing in this class resets
 * finished once finish sets it.
 */
package app.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SequenceNode extends ParseNode implements Flaggable {
    /**
     * Shared read-only empty list; adding to it throws UnsupportedOperationException.
     */
    public static final List<ParseNode> EMPTY_NODES = Collections.unmodifiableList(new ArrayList());
    public int count;
    public boolean finished;
    public ArrayList nodes;

    public SequenceNode() {
        this.type = 66;
    }

    public SequenceNode(int pos) {
        super(pos);
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final void finish() {
        this.finished = true;
    }
}
