/*
 * Holder for files; only the no-argument constructor creates the list.
 */
package app.zip;

import java.util.ArrayList;

public final class Entries {
    public Object files;

    public Entries() {
        files = new ArrayList();
    }

    public Entries(int i) {
    }
}
