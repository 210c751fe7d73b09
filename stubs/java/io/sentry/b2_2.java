// Stand-in for Sentry's scope callbacks.
package io.sentry;

public final class b2_2 {
    public interface a_2 {
        void a(z1_2 context);
    }

    public interface c_2 {
        void a(n0_2 transaction);
    }
}
