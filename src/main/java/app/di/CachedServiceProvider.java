/*
 * Exposes the ApiService that NetworkModule.getApi() returns. get() delegates to the static
 * providesCachedService, which casts and null-checks it.
 */
package app.di;

import dagger.internal.Preconditions;
import app.network.ApiService;
import app.network.NetworkModule;

public final class CachedServiceProvider implements dagger.internal.Factory {
    public final AppModule module;

    public CachedServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesCachedService(module);
    }

    public static ApiService providesCachedService(AppModule instance) {
        // The cast throws ClassCastException if getApi returns another type. The check below
        // throws on null.
        ApiService service = (ApiService) NetworkModule.getApi();
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
