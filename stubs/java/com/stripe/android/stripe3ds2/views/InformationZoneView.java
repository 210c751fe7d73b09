// Stand-in for Stripe 3DS2's InformationZoneView: the SDK's challenge screens are never shown here.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class InformationZoneView {
    public static int n;

    public View g;
    public View h;
    public View j;

    public void a(View arrow, View label, View text) {
    }
}
