// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class zh_2 {
    public interface a_2 {
        zh_2 a();
    }
}
