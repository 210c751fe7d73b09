// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class h4_2 {
    public interface c_2 {
        void a(b_2 event);
    }

    public static class b_2 {
    }

    public static void d(h4_2 source, b_2 event) {
    }
}
