// Stand-in for Sentry's user record.
package io.sentry.protocol;

public final class a0_2 {
}
