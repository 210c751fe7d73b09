/*
 * Assembles the header on each call from a fixed app label, Build.VERSION.RELEASE and Build.MODEL;
 * no instance is ever made.
 */
package app.useragent;

import android.os.Build;

/**
 * The User-Agent that the app's requests send: the app and the device it runs on.
 */
public final class UserAgentProvider {

    private UserAgentProvider() {
    }

    public static String userAgent() {
        return "EasyPlex (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
