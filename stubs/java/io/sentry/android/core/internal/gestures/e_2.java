// Stand-in for Sentry Android's gesture listener.
package io.sentry.android.core.internal.gestures;

public final class e_2 {
}
