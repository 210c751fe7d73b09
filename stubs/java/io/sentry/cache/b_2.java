// Stand-in for Sentry's cache file helper: it deletes a cached file.
package io.sentry.cache;

import io.sentry.SentryOptions;

import java.io.File;

public final class b_2 {
    public static void a(SentryOptions options, String dirName, String fileName) {
        String cacheDir = options.getCacheDirPath();
        if (cacheDir != null) {
            new File(new File(cacheDir, dirName), fileName).delete();
        }
    }
}
