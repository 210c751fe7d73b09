// Stand-in for Sentry's outbox-path source.
package io.sentry;

public interface e2_2 {
    String b();
}
