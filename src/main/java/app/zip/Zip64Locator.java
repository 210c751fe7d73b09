/*
 * Zip64 locator header with disk number, offset and disk count.
 */
package app.zip;

import net.lingala.zip4j.model.ZipHeader;

public final class Zip64Locator extends ZipHeader {
    public int diskNumber;
    public long offset;
    public int totalDisks;
}
