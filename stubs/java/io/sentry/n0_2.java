// Stand-in for Sentry's transaction.
package io.sentry;

public interface n0_2 {
}
