// Stand-in for the Facebook SDK's codeless event matcher; it never runs here.
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public static void a(CodelessMatcher matcher) {
    }
}
