package app.di;

import app.handlers.ObservableUiState;

/**
 * Each get() returns a new ObservableUiState. The module argument is not read.
 */
public final class AdHelperProvider implements jp.e_2 {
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
