package app.di;

import android.app.Application;
import timber.log.Timber;

public final class PackageNameProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public PackageNameProvider(AppModule module, hr.a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        String packageName = application.getPackageName();
        // The name is logged, then read again for the return value; both reads give the same
        // package name.
        Timber.i("%s", packageName);
        String packageName2 = application.getPackageName();
        j2.u2_2.d(packageName2);
        return packageName2;
    }
}
