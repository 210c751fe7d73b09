// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class zg {
    public interface a_2 {
        void a(zg source);
    }
}
