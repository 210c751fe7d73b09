/*
 * UnaryNode subtype built only from a start position and length.
 */
package app.ast;

public final class ContinueNode extends UnaryNode {
    public ContinueNode(int pos, int len) {
        super(pos, len);
    }
}
