// Stand-in for the callback Compose UI's scroll-capture search reports each candidate to.
package traversal;

public interface SemanticsNodeConsumer {
    void invoke(SemanticsNodeInfo info);
}
