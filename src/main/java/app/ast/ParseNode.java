/*
 * Nodes form a tree: addChild appends a child and points the child's parent back at this node.
 * Every field starts at -1 except length, which starts at 1, so -1 marks a type, position or line
 * that is not yet set.
 */
package app.ast;

import java.util.ArrayList;

import parser.Label;

/**
 * A node of the script parser's tree: its token type, its span in the source, its line and its
 * links to parent and children.
 */
public class ParseNode {
    public int type = -1;
    public int position = -1;
    public int length = 1;
    public int lineNumber = -1;
    public ParseNode parentNode;
    public final ArrayList<ParseNode> children = new ArrayList<>();

    public ParseNode() {
    }

    public ParseNode(int pos) {
        this.position = pos;
    }

    public ParseNode(int pos, int len) {
        this.position = pos;
        this.length = len;
    }

    public static void checkNotNull(Object arg) {
        if (arg == null) {
            throw new IllegalArgumentException("arg cannot be null");
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setParent(ParseNode parent) {
        this.parentNode = parent;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public boolean isNullable() {
        return false;
    }

    /**
     * Takes only Label children and rejects null before the list changes, so a failed call leaves
     * the tree as it was.
     */
    public void addChild(Label child) {
        checkNotNull(child);
        children.add(child);
        child.setParent(this);
    }
}
