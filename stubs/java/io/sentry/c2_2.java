// Stand-in for Sentry's scope callback.
package io.sentry;

public interface c2_2 {
    void d(h0_2 scope);
}
