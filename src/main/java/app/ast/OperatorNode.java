/*
 * Parse node restricted to the five type codes 42, 43, 44, 45 and 161.
 */
package app.ast;

public final class OperatorNode extends ParseNode {
    public OperatorNode(int pos, int len, int operator) {
        super(pos, len);
        setOperator(operator);
    }

    /**
     * Routing setType through setOperator keeps generic type changes within the same five codes,
     * throwing IllegalArgumentException otherwise.
     */
    @Override
    public final void setType(int type) {
        setOperator(type);
    }

    public final void setOperator(int operator) {
        if (operator == 43 || operator == 42 || operator == 45 || operator == 44 || operator == 161) {
            this.type = operator;
            return;
        }
        throw new IllegalArgumentException(androidx.recyclerview.widget.g_2.e(operator, "Invalid node type: "));
    }
}
