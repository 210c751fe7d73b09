// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public interface a0_2 {
    x_2 a(y_2 request);
}
