/*
 * Holds a context and a debug flag, both set once by the constructor and read through the final
 * fields.
 */
package net.torvitia;

import android.content.Context;

/**
 * The context and debug flag ServiceLocator.init was given.
 */
public final class AppConfig {
    public final Context context;
    public final boolean isDebug;

    public AppConfig(Context context, boolean isDebug) {
        this.context = context;
        this.isDebug = isDebug;
    }
}
