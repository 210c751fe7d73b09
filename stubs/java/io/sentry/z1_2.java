// Stand-in for Sentry's propagation context.
package io.sentry;

public final class z1_2 {
}
