/*
 * Reports premium status as true only when the premium flag string from the settings loaded via
 * AppModule.createPreferences is exactly "1"; for example "0", "01" or an empty string give false.
 */
package app.di;

import android.app.Application;

public final class PremiumFlagProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PremiumFlagProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        String premiumFlag = AppModule.createPreferences(application).getSettings().getPremiumFlag();
        // String.equals compares exactly, so whitespace or leading zeros make the result false.
        return premiumFlag.equals("1");
    }
}
