// Stand-in for MobileFuse VastAdRenderer. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk.vast;

import kotlin.jvm.functions.Function0;

public class VastAdRenderer {
    public static void c(VastAdRenderer renderer, boolean muted) {
    }

    public static void d(VastAdRenderer renderer, boolean fullscreen, Function0 onDone) {
    }

    public static void g(VastAdRenderer renderer, boolean fullscreen) {
    }
}
