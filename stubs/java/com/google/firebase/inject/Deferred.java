// Stand-in for Firebase's deferred component.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
    }
}
