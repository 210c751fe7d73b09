// Stand-in for Bidon AdRendererImpl. The app's merged dispatchers call its hooks (obfuscated
// names); here they do nothing.
package org.bidon.sdk.ads.banner.render;

import android.view.View;

public class AdRendererImpl {
    public static void b(View view) {
    }
}
