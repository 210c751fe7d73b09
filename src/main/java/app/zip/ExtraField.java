/*
 * Zip header with a tag, raw data and an offset.
 */
package app.zip;

import net.lingala.zip4j.model.ZipHeader;

public final class ExtraField extends ZipHeader {
    public byte[] data;
    public int tag;
    public long offset;
}
