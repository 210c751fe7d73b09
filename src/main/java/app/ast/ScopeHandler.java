/*
 * Extends Lifecycle2 with enterScope and exitScope callbacks.
 */
package app.ast;

import parser.Lifecycle2;

public interface ScopeHandler extends Lifecycle2 {
    void enterScope();

    void exitScope();
}
