/*
 * A Dagger factory: each get() calls provideWorkContext again, so any caching of the context is
 * left to CoroutineModule.
 */
package factories;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import modules.CoroutineModule;

public final class CoroutineContextFactory implements Factory<CoroutineContext> {
    public final CoroutineModule module;

    public CoroutineContextFactory(CoroutineModule module) {
        this.module = module;
    }

    @Override
    public CoroutineContext get() {
        return module.provideWorkContext();
    }
}
