// Stand-in for Firebase's library-version component.
package com.google.firebase.platforminfo;

import android.content.Context;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String d(Context context);
    }
}
