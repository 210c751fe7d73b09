/*
 * Dagger factory whose get() builds a new ConstantBackoffPolicy on every call; InstanceHolder
 * keeps one shared factory instance.
 */
package app.core;

import dagger.internal.Factory;

public final class BackoffPolicyProvider implements Factory {
    @Override
    public final Object get() {
        return new ConstantBackoffPolicy();
    }

    public static final class InstanceHolder {
        public static final BackoffPolicyProvider INSTANCE = new BackoffPolicyProvider();
    }
}
