/*
 * Concrete ZipEntry adding no fields or behaviour.
 */
package app.zip;

public final class FileEntry extends ZipEntry {
}
