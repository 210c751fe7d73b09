// Stand-in for Google Cast's SessionManager: there is never a session.
package com.google.android.gms.cast.framework;

public class SessionManager {
    /**
     * Always null here; Google Cast returns the connected session when one exists.
     */
    public CastSession getCurrentCastSession() {
        return null;
    }

    // No session starts or ends, so a listener is never called.
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    }
}
