package parser;

/**
 * The parser's handlers, which ScopeHandler extends with scope hooks.
 */
public interface Lifecycle2 {
}
