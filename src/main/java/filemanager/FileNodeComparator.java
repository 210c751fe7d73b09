/*
 * Orders listing entries so that folders (type 0) come before everything else, and orders entries
 * of the same kind by case-sensitive name.
 */
package filemanager;

import java.util.Comparator;

/**
 * Orders folders before files, then by name.
 */
public final class FileNodeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FileNode first = (FileNode) obj;
        FileNode second = (FileNode) obj2;
        String secondName = second.name;
        int result = first.name.compareTo(secondName);
        boolean firstIsFolder = false;
        boolean secondIsFolder;
        if (second.type == 0) {
            secondIsFolder = true;
        } else {
            secondIsFolder = false;
        }

        if (first.type == 0) {
            firstIsFolder = true;
        }

        // The arguments are reversed so that being a folder sorts first: folder "z" against file
        // "a" gives -1 here, which replaces the name result of 25.
        int folderOrder = Boolean.compare(secondIsFolder, firstIsFolder);
        if (folderOrder != 0) {
            result = folderOrder;
        }

        return result;
    }
}
