// Stand-in for the recompose lambda of com.ibm.icu.text.v0_2.b (its arguments, kept for a
// recomposition that never runs here).
package content;

public final class ContentUpdateLambda {
    public final ContentState state;
    public final Object host;
    public final int index;
    public final Object key;
    public final int changed;

    public ContentUpdateLambda(ContentState state, Object host, int index, Object key, int changed) {
        this.state = state;
        this.host = host;
        this.index = index;
        this.key = key;
        this.changed = changed;
    }
}
