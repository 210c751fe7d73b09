// Stand-in for recyclerview-selection's MutableSelection, under its obfuscated name: the keys
// picked in a list.
package l6;

import java.util.LinkedHashSet;

public class x_2<K> extends LinkedHashSet<K> {
}
