// Stand-in for an Appodeal internal callback interface (obfuscated name) that app classes
// implement.
package com.appodeal.ads.adapters.iab.unified;

public interface c_2 {
    void a(Object value);
}
