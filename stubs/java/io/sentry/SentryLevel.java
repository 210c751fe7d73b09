// Stand-in for Sentry's log levels.
package io.sentry;

public enum SentryLevel {
    DEBUG,
    ERROR
}
