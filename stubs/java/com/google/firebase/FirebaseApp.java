// Stand-in for Firebase's FirebaseApp: the default app, holding the components the code asks for.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    public static FirebaseApp getInstance() {
        // Never throws here; Firebase throws IllegalStateException when no default app has been
        // initialized.
        return DEFAULT;
    }

    public <T> T get(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            return type.cast(remoteConfig);
        }
        throw new IllegalArgumentException("No Firebase component " + type.getName());
    }

    // The persistence key: the default app's name.
    public String f() {
        return "[DEFAULT]";
    }
}
