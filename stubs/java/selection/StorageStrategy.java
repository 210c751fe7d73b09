// Stand-in for recyclerview-selection's StorageStrategy (not served): keeps the selected keys in the
// saved instance state.
package selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {
    static final String KEY = "selection:keys";

    public abstract void save(Bundle state, SelectionSnapshot<K> selection);

    public abstract List<K> restore(Bundle state);

    public static class ParcelableStrategy<K extends Parcelable> extends StorageStrategy<K> {
        public final Class<K> type;

        public ParcelableStrategy(Class<K> type) {
            this.type = type;
        }

        @Override
        public void save(Bundle state, SelectionSnapshot<K> selection) {
            state.putParcelableArrayList(KEY, new ArrayList<Parcelable>(selection.keys));
        }

        @Override
        public List<K> restore(Bundle state) {
            // Without saved keys restore gives an empty list, and it checks no key type;
            // recyclerview-selection returns null for either.
            ArrayList<Parcelable> saved = state.getParcelableArrayList(KEY);
            List<K> keys = new ArrayList<>();
            if (saved != null) {
                for (Parcelable key : saved) {
                    keys.add(type.cast(key));
                }
            }
            return keys;
        }
    }
}
