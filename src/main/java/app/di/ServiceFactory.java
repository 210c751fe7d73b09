/*
 * Provides two unrelated values chosen by id, both computed on every get(). Id 0 yields the String
 * from SignatureHasher.getSignatureHash for the Application. Any other id yields the ApiService
 * that NetworkModule.getApiWithInterceptor returns for an AuthSession. The single provider must
 * supply the type that the chosen branch casts to.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;
import app.network.ApiService;
import app.network.NetworkModule;
import app.ui.listeners.SignatureHasher;
import prefs.AuthSession;

public final class ServiceFactory implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider provider;
    public final int id;

    public ServiceFactory(AppModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                Application application = (Application) this.provider.get();
                String hash = SignatureHasher.getSignatureHash(application);
                // A null hash throws here and is never injected.
                Preconditions.checkNotNullFromProvides(hash);
                return hash;
            default:
                AuthSession session = (AuthSession) this.provider.get();
                // The session from the provider goes straight through, and NetworkModule builds
                // the service.
                ApiService service = (ApiService) NetworkModule.getApiWithInterceptor(session);
                Preconditions.checkNotNullFromProvides(service);
                return service;
        }
    }
}
