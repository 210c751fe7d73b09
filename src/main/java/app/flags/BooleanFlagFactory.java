/*
 * A Dagger Factory whose get always returns Boolean.FALSE; it holds no state, so the one shared
 * instance serves every caller.
 */
package app.flags;

import dagger.internal.Factory;

/**
 * A feature flag that is off: the one instance is InstanceHolder.INSTANCE.
 */
public final class BooleanFlagFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.FALSE;
    }

    public static final class InstanceHolder {
        public static final BooleanFlagFactory INSTANCE = new BooleanFlagFactory();
    }
}
