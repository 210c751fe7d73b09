// Stand-in for Sentry's scope.
package io.sentry;

import io.sentry.protocol.a0_2;

public interface h0_2 {
    c4_2 getSession();

    a0_2 getUser();

    // Clears the scope's transaction.
    void g();

    // Sets the propagation context.
    void j(z1_2 context);

    // Runs the callback with the scope's transaction.
    void p(b2_2.c_2 callback);

    void setTransaction(n0_2 transaction);
}
