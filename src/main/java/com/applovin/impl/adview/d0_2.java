/*
 * Reports whether the resolver key in the current settings is an empty string.
 */
package com.applovin.impl.adview;

import settings.SettingsRepository;

/**
 * Callers read the resolver key only when it is set; this tells whether it is empty.
 */
public final class d0_2 {

    private d0_2() {
    }

    public static boolean f(SettingsRepository settings) {
        // getResolverKey must not return null, or isEmpty throws NullPointerException.
        return settings.getSettings().getResolverKey().isEmpty();
    }
}
