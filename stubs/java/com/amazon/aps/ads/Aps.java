// Stand-in for Amazon APS Aps. No bid is made here, so the ad-slot parameters are null.
package com.amazon.aps.ads;

import android.content.Context;

public class Aps {
    public static Object c(Context context, String slot) {
        return null;
    }
}
