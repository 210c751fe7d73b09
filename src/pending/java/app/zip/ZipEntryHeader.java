package app.zip;

import model.ZipHeader;

import options.AesKeyStrength;
import options.AesVersion;
import options.CompressionMethod;

/**
 * Holds an AES version, key strength, compression method, name and index.
 */
public final class ZipEntryHeader extends ZipHeader {
    public AesVersion header;
    public AesKeyStrength extra;
    public CompressionMethod attributes;
    public String name;
    public int index;
}
