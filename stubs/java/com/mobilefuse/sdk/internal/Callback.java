// Stand-in for MobileFuse internal Callback.
package com.mobilefuse.sdk.internal;

public interface Callback<T> {
    void call(T value);
}
