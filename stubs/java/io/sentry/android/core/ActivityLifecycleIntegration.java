// Stand-in for Sentry Android's activity lifecycle integration.
package io.sentry.android.core;

public final class ActivityLifecycleIntegration {
}
