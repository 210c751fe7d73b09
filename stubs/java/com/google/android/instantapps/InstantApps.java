// Stand-in for the Instant Apps library: a() is isInstantApp under its obfuscated name; the app
// runs installed here, never as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean a(Context context) {
        return false;
    }
}
