// Stand-in for Remote Config's settings and their builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.a;
        minimumFetchIntervalInSeconds = builder.b;
    }

    public static class Builder {
        public long a = 60L;
        public long b = 43200L;

        public Builder a(long minimumFetchIntervalInSeconds) {
            // No check here; Firebase rejects a negative interval with IllegalArgumentException.
            b = minimumFetchIntervalInSeconds;
            return this;
        }
    }
}
