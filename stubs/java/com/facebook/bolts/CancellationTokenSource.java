// Stand-in for the Facebook SDK's bolts cancellation source; nothing is ever cancelled here.
package com.facebook.bolts;

public class CancellationTokenSource {
    public static void a(CancellationTokenSource source) {
    }
}
