// Stand-in for the Facebook SDK's native-app protocol; no Facebook app is looked for here.
package com.facebook.internal;

public final class NativeProtocol {
    public static void a() {
    }
}
