/*
 * Model of a whole archive: entry list, end record, Zip64 locator and record, backing file and
 * flags.
 */
package app.zip;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.model.Zip64EndOfCentralDirectoryRecord;

public final class ZipModel implements Cloneable {
    public EndOfCentralDirectory endRecord;
    public Entries entryList;
    public Zip64EndOfCentralDirectoryRecord zip64ExtraRecord;
    public Zip64Locator zip64Locator;
    public File file;
    public boolean modified;
    public boolean splitArchive;

    public ZipModel() {
        new ArrayList();
        new ArrayList();
        entryList = new Entries();
        endRecord = new EndOfCentralDirectory();
        zip64Locator = new Zip64Locator();
        zip64ExtraRecord = new Zip64EndOfCentralDirectoryRecord();
        modified = false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares entryList and the header objects
        // with the original.
        return super.clone();
    }
}
