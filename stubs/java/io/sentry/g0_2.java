// Stand-in for Sentry's options observer.
package io.sentry;

import io.sentry.protocol.SdkVersion;

import java.util.Map;

public interface g0_2 {
    void a(Map<String, String> tags);

    void b(String dist);

    void c(String environment);

    void d(String proguardUuid);

    void e(SdkVersion sdkVersion);

    void f(String release);
}
