/*
 * LabelNode subtype adding a label string, with type code 131 from its default constructor.
 */
package app.ast;

public final class LabeledNode extends LabelNode {
    public String label;

    public LabeledNode() {
        super(131);
    }

    public LabeledNode(int i) {
    }
}
