/*
 * Provides the signing certificate of a fixed package as a character string, read through the
 * application's PackageManager and logged through Timber. If the lookup fails, the result stays
 * null, and the final precondition turns that into an exception instead of a null return.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import timber.log.Timber;

public final class AppSignatureProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public AppSignatureProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) applicationProvider.get();
        module.getClass();
        String str = null;
        try {
            // When the array holds several signatures, each one is logged and str ends up holding
            // the last one.
            for (Signature signature : context.getPackageManager().getPackageInfo("com.example.mediaapp", 64).signatures) {
                String charsString = signature.toCharsString();
                str = signature.toCharsString();
                Timber.tag("Signature").d("Signature: %s", charsString);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // str is still null here if the package is not installed, so get() throws rather than
        // returning null.
        dagger.internal.Preconditions.checkNotNullFromProvides(str);
        return str;
    }
}
