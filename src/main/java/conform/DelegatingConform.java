/*
 * Holds the delegate given at construction and nothing more; it has no methods.
 */
package conform;

/** A type-check procedure that hands its questions to a delegate. */
public final class DelegatingConform {
    public final Object delegate;

    public DelegatingConform(Object delegate) {
        this.delegate = delegate;
    }
}
