package graph;

/** A component that hands its child builders the component they hang off. */
public final class ParentComponent {
    public final Object component;

    public ParentComponent(Object component) {
        this.component = component;
    }
}
