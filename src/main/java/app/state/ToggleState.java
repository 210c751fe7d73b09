/*
 * A holder that cannot be instantiated, existing only to scope the Value enum.
 */
package app.state;

/**
 * A switch's state as the graph hands it out.
 */
public final class ToggleState {
    private ToggleState() {
    }

    public enum Value {
        ON,
        OFF
    }
}
