// Stand-in for the Google Mobile Ads SDK's internal logger, under its obfuscated name: zzf logs a
// message under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {
    private zzea() {
    }

    public static void zzf(String tag, String message) {
        Log.i(tag, message);
    }
}
