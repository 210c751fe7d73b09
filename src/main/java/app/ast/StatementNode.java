/*
 * setBody rejects null, then stores the body and makes this statement its parent; the body is not
 * added to children.
 */
package app.ast;

/**
 * A statement that may own a body.
 */
public class StatementNode extends ParseNode {
    public ParseNode body;

    public StatementNode() {
    }

    public StatementNode(int pos) {
        super(pos);
    }

    public ParseNode getBody() {
        return body;
    }

    public void setBody(ParseNode body) {
        checkNotNull(body);
        this.body = body;
        body.setParent(this);
    }
}
