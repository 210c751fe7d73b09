/*
 * Parse node with up to two children whose nullability depends on its type code, and whose
 * three-argument constructor links both children to it as parent.
 */
package app.ast;

public class UnaryNode extends ParseNode {
    public ParseNode first;
    public ParseNode second;

    public UnaryNode() {
    }

    public UnaryNode(int type, ParseNode left, ParseNode right) {
        this.type = type;
        this.position = left.position;
        checkNotNull(right);
        int start = left.position;
        this.position = start;
        // Length runs from left's start to right's end: left at 4 and right at 10 with length 3
        // gives length 9.
        this.length = (right.position + right.length) - start;
        setFirst(left);
        this.second = right;
        right.setParent(this);
    }

    public UnaryNode(int pos) {
        super(pos);
    }

    public UnaryNode(int pos, int len) {
        super(pos, len);
    }

    @Override
    public final boolean isNullable() {
        int type = this.type;
        boolean result = false;
        // Type 90 takes nullability from second alone, types 105 and 106 from either child, and
        // every other code from ParseNode.
        if (type == 90) {
            ParseNode node = this.second;
            if (node != null && node.isNullable()) {
                result = true;
            }
            return result;
        } else if (type != 105 && type != 106) {
            return super.isNullable();
        } else {
            ParseNode firstNode = this.first;
            if (firstNode != null && firstNode.isNullable()) {
                return true;
            }
            ParseNode secondNode = this.second;
            if (secondNode != null && secondNode.isNullable()) {
                return true;
            }
            return false;
        }
    }

    public final void setFirst(ParseNode node) {
        checkNotNull(node);
        this.first = node;
        // The node takes its line number from the first child.
        this.lineNumber = node.getLineNumber();
        node.setParent(this);
    }
}
