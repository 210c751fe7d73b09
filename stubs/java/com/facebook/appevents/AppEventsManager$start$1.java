// Stand-in for the Facebook SDK's app-event feature callbacks; app events never run here.
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
    public static void b(boolean enabled) {
    }

    public static void g(boolean enabled) {
    }

    public static void h(boolean enabled) {
    }
}
