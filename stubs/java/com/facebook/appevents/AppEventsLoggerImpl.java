// Stand-in for the Facebook SDK's app-event logger; app events never run here.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLoggerImpl {
    public static final class Companion {
        public static void a(Context context, AppEventsLoggerImpl logger) {
        }
    }
}
