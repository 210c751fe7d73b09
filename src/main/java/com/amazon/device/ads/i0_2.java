/*
 * Casts its single target according to the kind code and passes it to one static helper: kinds 0,
 * 1 and 2 each have their own, and every other kind treats the target as a WebView.
 */
package com.amazon.device.ads;

import android.webkit.WebView;

import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity;
import com.appodeal.ads.t1_2;
import com.inmobi.media.h2_2$b_2$a;

public final class i0_2 implements Runnable {
    public final int b;
    public final Object c;

    public i0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) c);
                return;
            case 1:
                VideoPlayerActivity.a((VideoPlayerActivity) c);
                return;
            case 2:
                t1_2.f((t1_2) c);
                return;
            default:
                h2_2$b_2$a.a((WebView) c);
                return;
        }
    }
}
