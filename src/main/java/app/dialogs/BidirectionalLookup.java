package app.dialogs;

/**
 * An interface supporting lookups from object instances to their individual positions, or from
 * positions to their objects.
 * @param <T> the class of elements in this collection
 */
public interface BidirectionalLookup<T> {

    /**
     * Returns the index of the object in the backing collection.
     * @param obj the element whose position in the list you want to retrieve
     * @return the index of the object
     */
    int indexOf(T obj);

    /**
     * Returns the element at the specified position in the backing collection.
     * @param position the position in the collection
     * @return the element at the specified position
     */
    T itemAt(int position);
}
