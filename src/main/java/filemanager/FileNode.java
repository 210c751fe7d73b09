/*
 * Immutable entry in a file-manager listing that holds a name, a type (0 folder, 1 file, as the
 * view model assigns them) and whether it can be picked. Natural ordering uses the name alone,
 * while equality also compares type and the enabled flag.
 */
package filemanager;

import androidx.annotation.NonNull;
import androidx.fragment.app.g0_2;

public final class FileNode implements Comparable {
    public final String name;
    public final int type;
    public final boolean enabled;

    @Override
    public final int compareTo(@NonNull Object obj) {
        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha"; any argument that is
        // not a FileNode throws ClassCastException.
        String otherName = ((FileNode) obj).name;
        return this.name.compareTo(otherName);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isNode = obj instanceof FileNode;
        boolean result = false;
        if (!isNode) {
            return false;
        } else if (obj == this) {
            return true;
        } else {
            FileNode other = (FileNode) obj;
            String name = this.name;
            // When this name is null, the names count as matching and only type and enabled decide
            // the result.
            if (name == null || name.equals(other.name)) {
                int type = this.type;
                int otherType = other.type;
                if (type == otherType && this.enabled == other.enabled) {
                    result = true;
                }
            }

            return result;
        }
    }

    public FileNode(String name, int type, boolean enabled) {
        this.name = name;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FileManagerNode{node='").append(this.name).append("', nodeType=").append(this.type).append(", enabled=");
        boolean enabled = this.enabled;
        char end = '}';
        String text = g0_2.f(builder, enabled, end);
        return text;
    }
}
