// Stand-in for Sentry's SDK version record.
package io.sentry.protocol;

public final class SdkVersion {
}
