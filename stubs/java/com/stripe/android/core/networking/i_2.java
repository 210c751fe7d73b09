// Stand-in for Stripe's i_2 (a request type, only passed on by the app).
package com.stripe.android.core.networking;

public class i_2 {
}
