/*
 * Forwards a single stored target to a static helper chosen by kind. Kinds 0, 1, 4 and 5 each have
 * their own helper, kinds 2, 3 and 6 return at once, and 7 or any other value takes the default.
 * The target is read into a local once and cast only inside the chosen branch, so a type mismatch
 * surfaces as a ClassCastException when run() executes.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.applovin.impl.sg_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$f;
import com.ironsource.ak_2;
import com.ironsource.pc_2;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class i_2 implements Runnable {
    public final int b;
    public final Object c;

    public i_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        Object target = c;
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController.t((DTBAdMRAIDBannerController) target);
                return;
            case 1:
                sg_2.s((sg_2) target);
                return;
            case 2:
            case 3:
            case 6:
                // ExoPlayer's time bar and spherical view and the profile installer run these
                // steps themselves.
                return;
            case 4:
                ak_2.j((ak_2) target);
                return;
            case 5:
                pc_2.I((pc_2) target);
                return;
            // Kind 7 and anything outside 0 to 6 reach this branch.
            default:
                a_2$f.b((a_2) target);
                return;
        }
    }
}
