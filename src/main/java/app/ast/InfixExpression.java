/*
 * UnaryNode subtype whose three-argument constructor spans from the left operand's start to the
 * right operand's end.
 */
package app.ast;

public final class InfixExpression extends UnaryNode {
    public InfixExpression() {
    }

    public InfixExpression(int type, ParseNode left, ParseNode right) {
        super(type, left, right);
    }
}
