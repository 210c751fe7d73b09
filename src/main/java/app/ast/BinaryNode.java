/*
 * Parse node with two child slots whose default constructor sets type code 123.
 */
package app.ast;

public final class BinaryNode extends ParseNode {
    public ParseNode first;
    public ParseNode second;

    public BinaryNode() {
        this.type = 123;
    }

    public BinaryNode(int pos, int len) {
        super(pos, len);
    }
}
