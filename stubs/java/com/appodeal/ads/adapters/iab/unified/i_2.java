// Stand-in for an Appodeal internal class (obfuscated name). The app's merged callback passes it
// a value; here nothing happens.
package com.appodeal.ads.adapters.iab.unified;

public class i_2 {
    public void a(Object value) {
    }
}
