// Stand-in for Stripe's a_2 (a request type, only passed on by the app).
package com.stripe.android.core.networking;

public class a_2 {
}
