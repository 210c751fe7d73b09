// Stand-in for Compose runtime's RecomposeScope: the block that would recompose it.
package recompose;

public final class RecomposeScope {
    public Object block;
}
