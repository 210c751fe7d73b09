// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class bi_2 {
    public static class b_2 {
        public static zh_2 b(o8_2 source) {
            return null;
        }
    }
}
