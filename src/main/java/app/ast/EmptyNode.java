/*
 * Statement node that has no body: getBody returns null and setBody always throws
 * UnsupportedOperationException.
 */
package app.ast;

public final class EmptyNode extends StatementNode {
    public EmptyNode() {
    }

    public EmptyNode(int pos) {
        super(pos);
    }

    @Override
    public final ParseNode getBody() {
        return null;
    }

    @Override
    public final void setBody(ParseNode body) {
        throw new UnsupportedOperationException("this node type has no body");
    }
}
