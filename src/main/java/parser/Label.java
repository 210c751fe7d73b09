package parser;

import app.ast.ParseNode;

/**
 * A jump target in the parsed tree.
 */
public class Label extends ParseNode {
}
