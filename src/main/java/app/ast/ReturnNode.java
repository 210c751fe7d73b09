/*
 * Declaration node with a body slot and default type code 118.
 */
package app.ast;

public final class ReturnNode extends DeclarationNode {
    public ParseNode body;

    public ReturnNode() {
        this.type = 118;
    }

    public ReturnNode(int pos) {
        super(pos);
    }
}
