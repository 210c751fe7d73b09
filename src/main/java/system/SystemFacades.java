/*
 * Builds a SystemFacade and a FileSystem lazily, once each, and hands every caller the same
 * instances. Both getters lock the class, so parallel first calls cannot create two. Each object
 * gets the application context, so the caller's own context is not kept.
 */
package system;

import android.content.Context;

import filesystem.FileSystem;

public final class SystemFacades {

    private static SystemFacade systemFacade;
    private static FileSystem fileSystem;

    private SystemFacades() {
    }

    public static synchronized SystemFacade getSystemFacade(Context context) {
        if (systemFacade == null) {
            systemFacade = new SystemFacade(context.getApplicationContext());
        }
        return systemFacade;
    }

    public static synchronized FileSystem getFileSystem(Context context) {
        if (fileSystem == null) {
            fileSystem = new FileSystem(context.getApplicationContext());
        }
        return fileSystem;
    }
}
