// Stand-in for the zenvovel ad SDK's logger.
package com.zenvovel.ads;

import android.util.Log;

final class ZenvovelLog {
    static void e(String message) {
        Log.e("Zenvovel", message);
    }
}
