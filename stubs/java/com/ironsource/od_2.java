// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public interface od_2 {
    void a(kd_2 event);
}
