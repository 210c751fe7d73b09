/*
 * reportBug always throws IllegalStateException and never returns. Its RuntimeException return
 * type lets a caller write throw CompilerErrors.reportBug().
 */
package parser;

public final class CompilerErrors {
    // An internal inconsistency of the parser, not an error in the parsed script.
    public static RuntimeException reportBug() {
        throw new IllegalStateException("FAILED ASSERTION");
    }
}
