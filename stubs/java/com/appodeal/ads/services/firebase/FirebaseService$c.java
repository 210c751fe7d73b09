// Stand-in for an Appodeal FirebaseService internal lambda (obfuscated name). The app's merged
// callback passes it a result; nothing is tracked here.
package com.appodeal.ads.services.firebase;

import kotlin.jvm.functions.Function1;

public final class FirebaseService$c {
    public static void a(Function1 callback, Object result) {
    }
}
