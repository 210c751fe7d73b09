/*
 * Parse node holding a declarations list, whose type code is restricted to 123, 155 or 154.
 */
package app.ast;

import java.util.ArrayList;

public final class CaseNode extends ParseNode {
    public ArrayList declarations;

    public CaseNode() {
        this.declarations = new ArrayList();
        this.type = 123;
    }

    /**
     * This constructor does not create the declarations list, so it stays null.
     */
    public CaseNode(int pos) {
        super(pos);
    }

    @Override
    public final void setType(int type) {
        if (type == 123 || type == 155 || type == 154) {
            this.type = type;
            return;
        }
        throw new IllegalArgumentException(androidx.recyclerview.widget.g_2.e(type, "invalid decl type: "));
    }
}
