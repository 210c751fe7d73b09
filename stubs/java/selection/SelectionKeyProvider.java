// Stand-in for recyclerview-selection's ItemKeyProvider (not served): maps adapter positions to keys.
package selection;

public abstract class SelectionKeyProvider<K> {
    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
