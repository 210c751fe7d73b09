// Stand-in for the Compose content lambda of com.ibm.icu.text.v0_2.b: what it renders for an item.
// No composition runs here, so it is only held.
package content;

public final class ContentLambda {
    public final ContentState state;
    public final int index;
    public final Object key;

    public ContentLambda(ContentState state, int index, Object key) {
        this.state = state;
        this.index = index;
        this.key = key;
    }
}
