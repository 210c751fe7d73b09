/*
 * Abstract pair whose subclasses supply getLeft and getRight, and which acts as a Map.Entry with
 * left as key and right as value. Ordering compares left first and then right through
 * CompareToBuilder, which needs the values to be Comparable.
 */
package app.pair;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class Pair2<L, R> implements Map.Entry<L, R>, Comparable, Serializable {
    private static final long serialVersionUID = 4954918890077093841L;

    @Override
    public final int compareTo(Object obj) {
        Pair2 pair = (Pair2) obj;
        CompareToBuilder compareToBuilder = new CompareToBuilder();
        compareToBuilder.append(this.getLeft(), pair.getLeft());
        compareToBuilder.append(this.getRight(), pair.getRight());
        return compareToBuilder.toComparison();
    }

    public abstract L getLeft();

    public abstract R getRight();

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Any Map.Entry, not only a Pair2, is equal when its key and value match, as the Map.Entry
        // contract requires.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (!Objects.equals(this.getLeft(), entry.getKey()) || !Objects.equals(this.getRight(), entry.getValue())) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final L getKey() {
        return this.getLeft();
    }

    @Override
    public final R getValue() {
        return this.getRight();
    }

    @Override
    public final int hashCode() {
        // XOR of both hashes is the Map.Entry hash formula, so equal entries of other types hash
        // alike.
        return Objects.hashCode(this.getLeft()) ^ Objects.hashCode(this.getRight());
    }

    @Override
    public final String toString() {
        return "(" + this.getLeft() + "," + this.getRight() + ")";
    }
}
