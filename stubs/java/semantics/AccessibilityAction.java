// Stand-in for the value a Compose semantics key holds: the lambda that gives its current value.
package semantics;

import kotlin.jvm.functions.Function0;

/**
 * Holds no label, unlike Compose.
 */
public final class AccessibilityAction {
    public final Function0<?> action;

    public AccessibilityAction(Function0<?> action) {
        this.action = action;
    }
}
