/*
 * Central directory record whose identity is its name plus the effective local header offset.
 */
package app.zip;

import java.util.Objects;

import net.lingala.zip4j.headers.HeaderSignature;

public final class CentralDirectoryEntry extends ZipEntry {
    public String comment;
    public byte[] extra;
    public long localOffset;
    public int versionMadeBy;
    public int versionNeeded;

    public CentralDirectoryEntry() {
        setSignature(HeaderSignature.CENTRAL_DIRECTORY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then ZipEntry's name comparison.
        if (obj == null || CentralDirectoryEntry.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        CentralDirectoryEntry centralDirectoryEntry = (CentralDirectoryEntry) obj;
        Zip64Extra zip64Extra = this.zip64Extra;
        // The Zip64 offset, when a zip64Extra is present, replaces localOffset; an entry with
        // Zip64 offset 5000 equals one with localOffset 5000 and the same name.
        long offset = zip64Extra == null ? this.localOffset : zip64Extra.localHeaderOffset;
        Zip64Extra otherExtra = centralDirectoryEntry.zip64Extra;
        if (offset != (otherExtra == null ? centralDirectoryEntry.localOffset : otherExtra.localHeaderOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String entryName = this.name;
        Zip64Extra zip64Extra = this.zip64Extra;
        long offset = zip64Extra == null ? this.localOffset : zip64Extra.localHeaderOffset;
        // Hashes the same name and effective offset that equals compares, so equal entries share a
        // hash.
        return Objects.hash(new Object[]{entryName, Long.valueOf(offset)});
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
