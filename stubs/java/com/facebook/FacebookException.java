// Stand-in for the Facebook SDK's FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
    // A feature check's answer; the SDK's features never run here.
    public static void a(String feature, boolean enabled) {
    }
}
