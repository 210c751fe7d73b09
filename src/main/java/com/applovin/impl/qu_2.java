/*
 * Two static helpers. One reads the Cast session in progress from the shared CastContext. The
 * other copies the user agent from settings into a Bundle under a header name the caller picks.
 */
package com.applovin.impl;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import settings.SettingsRepository;

/** The app's helpers merged here (R8 outlines). */
public final class qu_2 {

    private qu_2() {
    }

    /** The Cast session in progress, or null when none is. */
    public static CastSession c(Context context) {
        // CastContext.getSharedInstance is meant to be called from the main thread.
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /** The user agent the settings name, under the given header in an external player's headers. */
    public static void f(SettingsRepository settings, Bundle headers, String name) {
        // Any earlier value under that name in the bundle is replaced.
        headers.putString(name, settings.getSettings().getUserAgent());
    }
}
