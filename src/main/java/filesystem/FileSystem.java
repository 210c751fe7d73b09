/*
 * Helpers for download files: a default folder, name cleanup, a split into base name and
 * extension, building a path, and free-space lookup.
 */
package filesystem;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * File names and places for downloads.
 */
public final class FileSystem {

    /**
     * Matches ", *, /, :, <, >, ?, backslash, |, control characters 0-31 and DEL.
     */
    private static final String ILLEGAL_CHARS = "[\"*/:<>?\\\\|\\x00-\\x1f\\x7f]";

    public final Context context;

    public FileSystem(Context context) {
        this.context = context;
    }

    public String getDefaultPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // When the public Downloads folder is unavailable, the app's private files folder is
            // used instead.
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** Replaces characters a file name may not hold with '_'. */
    public String buildValidFileName(String name) {
        return name == null ? null : name.replaceAll(ILLEGAL_CHARS, "_");
    }

    public String getBaseName(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // dot <= 0 keeps dot-leading names and names without a dot whole. Example: "a.tar.gz"
        // gives "a.tar", and getExtension gives "gz".
        return dot <= 0 ? fileName : fileName.substring(0, dot);
    }

    public String getExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // A null name gives "" here, but null from getBaseName.
        return dot <= 0 ? "" : fileName.substring(dot + 1);
    }

    public String appendExtension(String baseName, String extension) {
        return extension == null || extension.isEmpty() ? baseName : baseName + "." + extension;
    }

    /** Only file: directories are written to. */
    public File getFile(Uri dir, String fileName) {
        // Only the Uri's path is used; its scheme is dropped.
        return new File(dir.getPath(), fileName);
    }

    public long getAvailableBytes(File dir) {
        // StatFs needs an existing path, so this walks up to the nearest existing ancestor; 0 if
        // none exists.
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir == null ? 0 : new StatFs(dir.getPath()).getAvailableBytes();
    }
}
