// Stand-in for Firebase Messaging's component registrar.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

/**
 * Arguments ignored; Firebase builds messaging from them.
 */
public class FirebaseMessagingRegistrar {
    public static FirebaseMessaging a(Qualified<?> transportFactory, ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
