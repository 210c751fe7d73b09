/*
 * Searches the installed applications for any of a fixed set of package names and returns the
 * first match, or null. get() takes the Application from the provider and delegates to the static
 * provideRootDetector. That method streams the installed-application list through
 * InstalledPackageFilter.
 */
package app.di;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public final class RootAppProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    public RootAppProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    @Nullable
    public Object get() {
        return provideRootDetector(module, applicationProvider.get());
    }

    // Returns the first installed root-related app, or null
    @Nullable
    public static Object provideRootDetector(AppModule instance, Application application) {
        PackageManager manager = application.getPackageManager();
        // Eight package names, each compared exactly against an installed app's packageName.
        final List<String> packageNames = Arrays.asList("com.thirdparty.superuser", "org.adaway", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine", "com.topjohnwu.magisk");

        // Streams and Optional need API level 24, so older devices skip the search and get null.
        if (Build.VERSION.SDK_INT >= 24) {
            List<ApplicationInfo> installedApplications = manager.getInstalledApplications(PackageManager.GET_META_DATA);
            // findFirst keeps list order, so with two matches the one listed earlier by
            // getInstalledApplications wins.
            Optional<ApplicationInfo> result = installedApplications.stream()
                    .filter(new InstalledPackageFilter(packageNames))
                    .findFirst();
            return (ApplicationInfo) com.adjust.sdk.e_2.b(result);
        }
        return null;
    }


}
