/*
 * Returns the application's own package name and logs it at info level through Timber before
 * returning it.
 */
package app.di;

import android.app.Application;
import timber.log.Timber;

public final class PackageNameProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PackageNameProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        String packageName = application.getPackageName();
        Timber.i("%s", packageName);
        // The name is read a second time for the return value; both calls on one Application give
        // the same string.
        String packageName2 = application.getPackageName();
        // Throws if the package name is null, so consumers can rely on a non-null value.
        dagger.internal.Preconditions.checkNotNullFromProvides(packageName2);
        return packageName2;
    }
}
