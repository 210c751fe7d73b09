/*
 * Two read-only accessors: a numeric status code and its message text.
 */
package app.session;

/** A status answer as the observers of a favourite or token check read it. */
public interface SessionState {
    int getStatus();

    String getMessage();
}
