/*
 * Block node with a members list plus source and target nodes; only the default constructor
 * creates the list and sets type 158.
 */
package app.ast;

import java.util.ArrayList;

public final class ListNode extends BlockNode {
    public ArrayList members;
    public ParseNode source;
    public ParseNode target;

    public ListNode() {
        members = new ArrayList();
        this.type = 158;
    }

    public ListNode(int pos, int len) {
        super(pos, len);
    }
}
