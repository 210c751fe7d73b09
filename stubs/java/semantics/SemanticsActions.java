// Stand-in for Compose UI's SemanticsActions key the app's merged semantics search reads.
package semantics;

public final class SemanticsActions {
    public static final Object customActionsKey = "ScrollByOffset";
}
