/*
 * Immutable pairing of an index with a directory flag.
 */
package app.zip;

public final class IndexFlag {
    public final int index;
    public final boolean isDirectory;

    public IndexFlag(int index, boolean isDirectory) {
        this.index = index;
        this.isDirectory = isDirectory;
    }
}
