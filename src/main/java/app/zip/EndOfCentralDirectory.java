/*
 * End-of-central-directory record with disk, entry count, directory size and offset fields; the
 * comment starts as an empty string, not null.
 */
package app.zip;

import net.lingala.zip4j.headers.HeaderSignature;

import net.lingala.zip4j.model.ZipHeader;

public final class EndOfCentralDirectory extends ZipHeader {
    public long centralDirOffset;
    public long centralDirSize;
    public int diskNumber;
    public int diskWithCentralDir;
    public int entriesOnDisk;
    public String comment = "";
    public int totalEntries;

    public EndOfCentralDirectory() {
        setSignature(HeaderSignature.END_OF_CENTRAL_DIRECTORY);
    }
}
