// Stand-in for Firebase's component container, as the component factories read it.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);

    <T> Provider<T> c(Class<T> type);

    <T> T f(Qualified<T> type);
}
