/*
 * Holds two objects and an enum value and, by kind, hands all three to one of two static calls
 * after casting them to fixed types.
 */
package com.amazon.device.ads;

import android.view.View;

import com.appodeal.ads.adapters.bidmachine.b_2;
import com.appodeal.ads.networking.LoadingError;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;

public final class d0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    /**
     * Third argument in both branches: kind 0 needs a FriendlyObstructionPurpose here, every other
     * kind a LoadingError.
     */
    public final Enum f;

    public d0_2(Object first, Object second, Enum extra, int kind) {
        this.b = kind;
        this.c = first;
        this.d = second;
        this.f = extra;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                View view = (View) d;
                FriendlyObstructionPurpose obstructionPurpose = (FriendlyObstructionPurpose) f;
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) c, view, obstructionPurpose);
                return;
            // Every kind other than 0 runs this branch.
            default:
                b_2.b((b_2) c, (ArrayList) d, (LoadingError) f);
                return;
        }
    }
}
