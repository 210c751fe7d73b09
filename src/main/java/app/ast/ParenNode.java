/*
 * Parse node that wraps one child node, records whether it is wrapped, and accepts only token
 * types in the range -1..167.
 */
package app.ast;

public final class ParenNode extends ParseNode {
    public boolean wrapped;
    public ParseNode parent;

    public ParenNode() {
    }

    public ParenNode(int type, int pos, ParseNode node, boolean isWrapped) {
        int start;
        int end;
        checkNotNull(node);
        // Wrapped spans from the child's start to pos + 2, e.g. child at 10 and pos 20 gives
        // position 10, length 12; otherwise from pos to the child's end, e.g. pos 5 and a child at
        // 8 of length 4 gives length 7.
        if (isWrapped) {
            start = node.position;
        } else {
            start = pos;
        }
        if (isWrapped) {
            end = pos + 2;
        } else {
            end = node.position + node.length;
        }
        this.position = start;
        this.length = end - start;
        setTokenType(type);
        this.parent = node;
        node.setParent(this);
        this.wrapped = isWrapped;
    }

    public ParenNode(int pos, int len) {
        super(pos, len);
    }

    public final void setTokenType(int type) throws IllegalArgumentException {
        if (type < -1 || type > 167) {
            throw new IllegalArgumentException(androidx.recyclerview.widget.g_2.e(type, "Invalid token: "));
        } else {
            this.type = type;
        }
    }
}
