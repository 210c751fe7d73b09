/*
 * A parse node for a declaration, made with or without a known source position; its length stays
 * 1.
 */
package app.ast;

public class DeclarationNode extends ParseNode {
    public DeclarationNode() {
    }

    public DeclarationNode(int pos) {
        super(pos);
    }
}
