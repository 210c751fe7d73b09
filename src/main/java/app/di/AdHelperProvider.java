/*
 * Hands out a new ObservableUiState on every get() through the static
 * providesInstallObservableUiState, which uses the no-argument constructor.
 */
package app.di;

import app.handlers.ObservableUiState;

public final class AdHelperProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AdHelperProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesInstallObservableUiState(module);
    }

    public static ObservableUiState providesInstallObservableUiState(AppModule instance) {
        return new ObservableUiState();
    }
}
