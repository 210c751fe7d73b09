/*
 * Parse node with two child slots and default type code 124.
 */
package app.ast;

public final class PairNode extends ParseNode {
    public ParseNode first;
    public ParseNode second;

    public PairNode() {
        this.type = 124;
    }

    public PairNode(int pos) {
        super(pos);
    }
}
