package filemanager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import filesystem.FileSystem;
import system.SystemFacades;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the current directory and its listing; every move goes through navigateTo, which replaces
 * files.
 */
public final class FileManagerViewModel extends ViewModel {
    public final ObservableField<String> path = new ObservableField<>();
    public final MutableLiveData<List<FileNode>> files = new MutableLiveData<>();
    public Exception lastError;

    public final Context context;
    public final FileSystem storage;

    /**
     * The initial path.
     */
    public final String rootPath;
    public final FileManagerConfig config;

    public FileManagerViewModel(@NonNull Context context, FileManagerConfig config, String rootPath) {
        this.context = context;
        this.config = config;
        this.storage = SystemFacades.getFileSystem(context);

        this.rootPath = rootPath;
        String path = config.initialPath;
        // A non-empty initialPath from the config takes precedence over rootPath.
        if (TextUtils.isEmpty(path)) {
            // If rootPath is set and it's valid, try to use it.
            if (rootPath != null) {
                File file = new File(rootPath);
                // Mode 0 needs read access, other modes need write access.
                boolean accessible = config.mode == 0 ? file.canRead() : file.canWrite();
                // rootPath is used only if it exists and allows the access the mode needs;
                // otherwise the storage default is used.
                path = (file.exists() && accessible) ? rootPath : storage.getDefaultPath();
            } else {
                // Without a rootPath, use the default path provided by the storage module.
                path = storage.getDefaultPath();
            }
        }

        try {
            // Set the initial path
            String realPath = (path != null) ? new File(path).getCanonicalPath() : path;
            navigateTo(realPath);
        } catch (IOException e) {
            Log.e("d", Log.getStackTraceString(e));
        }
    }

    /**
     * Replaces any existing file of that name with a new empty one. Returns null if deleting or
     * creating fails or on IOException; throws SecurityException if the directory is not writable.
     */
    public final Uri createFile(String filename) throws SecurityException {
        if (TextUtils.isEmpty(filename)) {
            // Create a file with the default filename in the current directory.
            filename = config.fileName;
        }

        // Append the default file extension, if any, to the filename.
        String defaultExtension = config.extension;
        // The name passes through getBaseName before the default extension is appended.
        String basename = storage.getBaseName(filename);
        filename = storage.appendExtension(basename, defaultExtension);

        // Create the File object.
        File file = new File(path.get(), filename);

        // Enforce access restrictions
        // If file's parent can't be written cancel the current operation.
        if (!file.getParentFile().canWrite()) {
            throw new SecurityException("Permission denied");
        }

        Uri uri = null;
        try {
            if (file.exists()) {
                // Delete the file.
                if (!file.delete()) {
                    return null;
                }
            }

            // Create the new empty file.
            if (!file.createNewFile()) {
                return null;
            }

            uri = Uri.fromFile(file);
        } catch (IOException ignored) {
        }
        return uri;
    }

    public final void enterDirectory(String name) throws IOException, SecurityException {
        File file = new File(this.path.get(), name);
        // The path is canonicalized before the checks, so entering ".." or a symlink stores a
        // resolved path.
        String realPath = file.getCanonicalPath();
        if (file.exists() && file.isDirectory()) {
            if (!file.canRead()) {
                throw new SecurityException("Permission denied");
            }
        } else {
            // A name that is not an existing directory leads back to rootPath; if that is null,
            // navigateTo does nothing.
            realPath = this.rootPath;
        }
        navigateTo(realPath);
    }

    /**
     * Navigate to the given {@code realPath} and publish its entries through {@link #files}.
     */
    public final void navigateTo(String realPath) {
        // Null is ignored, leaving both path and files unchanged.
        if (realPath == null) return;
        this.path.set(realPath);
        ArrayList<FileNode> fileNodes = loadFiles();
        files.setValue(fileNodes);
    }

    /**
     * Loads files in the current directory.
     */
    public final ArrayList<FileNode> loadFiles() {
        ArrayList<FileNode> fileNodes = new ArrayList<>();
        String path = this.path.get();
        if (path == null) return fileNodes;

        try {
            File directory = new File(path);
            boolean exists = directory.exists();
            if (!exists) return fileNodes;

            boolean isDir = directory.isDirectory();
            if (isDir) {
                String currentPath = directory.getPath();
                // The filesystem root has no parent, so it gets no ".." entry.
                if (!"/".equals(currentPath)) {
                    // Add the parent directory in the first position
                    FileNode previousFolder = new FileNode("..", 0, true);
                    fileNodes.add(0, previousFolder);
                }

                File[] files = directory.listFiles();
                // listFiles returns null on an I/O error or a missing permission; the list then
                // holds at most "..".
                if (files == null) {
                    // The directory can't be listed.
                    return fileNodes;
                }

                // Add directories and files.
                // Files are only enabled in mode 0.
                for (File file : files) {
                    if (file.isDirectory()) {
                        FileNode treeNode = new FileNode(file.getName(), 0, true);
                        fileNodes.add(treeNode);
                    } else {
                        boolean enabled = false;
                        // Files are always listed but enabled only in mode 0; folders stay enabled
                        // so they can still be browsed.
                        if (config.mode == 0) {
                            enabled = true;
                        }

                        FileNode treeNode = new FileNode(file.getName(), 1, enabled);
                        fileNodes.add(treeNode);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return fileNodes;
    }
}
