/*
 * Zip64 extra data: 64-bit sizes, local header offset and start disk.
 */
package app.zip;

import net.lingala.zip4j.model.ZipHeader;

public final class Zip64Extra extends ZipHeader {
    public long compressedSize;
    public long localHeaderOffset;
    public int diskStart;
    public long uncompressedSize;
}
