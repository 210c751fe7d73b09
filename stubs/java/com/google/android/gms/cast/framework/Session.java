// Stand-in for Google Cast's Session.
package com.google.android.gms.cast.framework;

public abstract class Session {
    /**
     * Always false here; in Google Cast it reports whether the session is connected.
     */
    public boolean isConnected() {
        return false;
    }
}
