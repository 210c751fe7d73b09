// Stand-in for StringCare. Hidden strings stay hidden: nothing is ever decoded here.
package com.stringcare.library;

import android.content.Context;

public final class SC {
    public static void init(Context context) {
    }

    // The reveal call: the string comes back as it was given.
    public static String b(String value) {
        return value;
    }
}
