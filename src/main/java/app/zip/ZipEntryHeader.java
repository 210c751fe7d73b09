/*
 * Header with AES version, AES key strength, compression method, a name and an index.
 */
package app.zip;

import net.lingala.zip4j.model.ZipHeader;

import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.AesVersion;
import net.lingala.zip4j.model.enums.CompressionMethod;

public final class ZipEntryHeader extends ZipHeader {
    public AesVersion header;
    public AesKeyStrength extra;
    public CompressionMethod attributes;
    public String name;
    public int index;
}
