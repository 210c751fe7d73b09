// Stand-in for Compose UI's SemanticsProperties keys the app's merged semantics search reads.
package semantics;

/**
 * Plain strings, not SemanticsPropertyKey objects.
 */
public final class SemanticsProperties {
    public static final Object disabledKey = "Disabled";
    public static final Object hiddenKey = "InvisibleToUser";
    public static final Object dismissKey = "VerticalScrollAxisRange";
}
