/*
 * Parse node with start and end labels and a link to a following LabelNode, whose accessors check
 * the type code before touching those fields.
 */
package app.ast;

import parser.CompilerErrors;
import parser.Label;

public class LabelNode extends ParseNode {
    public Label end;
    public LabelNode next;
    public Label start;

    public LabelNode() {
        this.type = -1;
    }

    public LabelNode(int type, Label label) {
        this(type);
        addChild(label);
    }

    public final Label getEnd() {
        if (this.type == 82) {
            return this.end;
        }
        // If reportBug returns, throw null raises a NullPointerException, so callers never get a
        // value for type codes other than 82.
        CompilerErrors.reportBug();
        throw null;
    }

    public final void setNext(LabelNode node) {
        int type = this.type;
        if (type == 121 || type == 122) {
            // next may be set only once; a second call reaches reportBug.
            if (this.next == null) {
                this.next = node;
                return;
            }
            CompilerErrors.reportBug();
            throw null;
        }
        CompilerErrors.reportBug();
        throw null;
    }

    public LabelNode(int type) {
        this.type = type;
    }
}
