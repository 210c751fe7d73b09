// Stand-in for the Facebook SDK's codeless event setup; it never runs here.
package com.facebook.appevents.codeless;

public final class CodelessManager {
    public static void a(String applicationId) {
    }
}
