// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class zo_2 {
    public static void b(zo_2 source, IronSourceError error) {
    }
}
