// Stand-in for the Facebook SDK's file cache; it caches nothing here.
package com.facebook.internal;

import java.io.File;

public final class FileLruCache {
    public static void b(File[] files) {
    }
}
