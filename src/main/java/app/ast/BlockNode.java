/*
 * A parse node for a block; its second constructor sets both the source position and the length.
 */
package app.ast;

public class BlockNode extends ParseNode {
    public BlockNode() {
    }

    public BlockNode(int pos, int len) {
        super(pos, len);
    }
}
