/*
 * isFinished should report true once finish has been called on the implementer.
 */
package app.ast;

/**
 * A node that is marked once its parsing is complete.
 */
public interface Flaggable {
    boolean isFinished();

    void finish();
}
