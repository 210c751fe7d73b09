/*
 * Parse node with condition, then and else branches and default type code 113.
 */
package app.ast;

public final class TernaryNode extends ParseNode {
    public ParseNode condition;
    public ParseNode elseBranch;
    public ParseNode thenBranch;

    public TernaryNode() {
        this.type = 113;
    }

    public TernaryNode(int pos) {
        super(pos);
    }
}
