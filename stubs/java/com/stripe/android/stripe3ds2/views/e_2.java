// Stand-in for Stripe 3DS2's e_2 (only its listener type is named): the SDK's challenge screens are never shown here.
package com.stripe.android.stripe3ds2.views;

public class e_2 {
    public interface a_2 {
    }
}
