// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class vb_2 {
    public interface a_2 {
        Object a_6();
    }

    public interface b_2<T> {
        void a(T value);
    }
}
