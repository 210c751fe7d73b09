// Stand-in for an Appodeal segments internal interface (obfuscated name): a rule check that app
// classes implement.
package com.appodeal.ads.segments;

public interface c_2 {
    boolean a(i_2 rule, Object value);
}
