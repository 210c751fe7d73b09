/*
 * Keeps the parent component as an untyped Object and does nothing else.
 */
package graph;

/** Builds a child component of the component it is given. */
public final class ChildComponentBuilder {
    public final Object component;

    public ChildComponentBuilder(Object component) {
        this.component = component;
    }
}
