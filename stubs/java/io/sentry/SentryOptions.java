// Stand-in for Sentry's options. Sentry is never set up here, so they keep their defaults: no
// cache directory, no observers, nothing logged.
package io.sentry;

import io.sentry.protocol.SdkVersion;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every getter here returns a fixed value, and there are no setters; Sentry's own options keep
 * what their setters were given.
 */
public class SentryOptions {
    private final ILogger logger = new ILogger() {
        @Override
        public void log(SentryLevel level, String message, Object... args) {
        }

        @Override
        public void log(SentryLevel level, String message, Throwable throwable) {
        }
    };

    public ILogger getLogger() {
        return logger;
    }

    public String getCacheDirPath() {
        return null;
    }

    public String getOutboxPath() {
        return null;
    }

    public List<g0_2> getOptionsObservers() {
        return Collections.emptyList();
    }

    public String getRelease() {
        return null;
    }

    public String getProguardUuid() {
        return null;
    }

    public SdkVersion getSdkVersion() {
        return null;
    }

    public String getDist() {
        return null;
    }

    public String getEnvironment() {
        return "production";
    }

    public Map<String, String> getTags() {
        return Collections.emptyMap();
    }
}
