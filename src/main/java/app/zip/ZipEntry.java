/*
 * Abstract base for zip entries holding name, sizes, CRC, flags, extra fields and Zip64 data, with
 * equality by name.
 */
package app.zip;

import java.util.List;

import net.lingala.zip4j.model.ZipHeader;

import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public abstract class ZipEntry extends ZipHeader {
    public String name;
    public CompressionMethod attributes;
    public byte[] data;
    public int version;
    public int flags;
    /**
     * Starts as EncryptionMethod.NONE; sizes and lastModified start at 0.
     */
    public EncryptionMethod compressionType = EncryptionMethod.NONE;
    public long crc;
    public long size = 0;
    public long compressedSize = 0;
    public long lastModified = 0;
    public boolean dirty;
    public boolean directory;
    public boolean encrypted;
    public boolean hasData;
    public Zip64Extra zip64Extra;
    public List<ExtraField> extraFields;
    public ZipEntryHeader extraHeader;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ZipEntry)) {
            return false;
        }
        // Any ZipEntry subtype with an equal name is equal here; a null name on this entry throws
        // NullPointerException.
        return this.name.equals(((ZipEntry) obj).name);
    }
}
