// Stand-in for Criteo CriteoNativeLoader. The app's merged dispatcher calls its hook (obfuscated
// name); here it does nothing.
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {
    public static void b(CriteoNativeLoader loader) {
    }
}
