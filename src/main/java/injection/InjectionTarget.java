package injection;

/**
 * The class app.arrays.NumericArrays injects; it has no injected members.
 */
public class InjectionTarget {
}
