/*
 * Serves two constant bindings selected by kind: 0 yields Boolean.FALSE and any other value yields
 * ApiClient.getPreferenceKey().
 */
package app.di;

import api.ApiClient;
public final class DefaultValueProvider implements dagger.internal.Factory {
    public final int kind;
    public final AppModule module;

    public DefaultValueProvider(AppModule appModule, int kind) {
        this.kind = kind;
        this.module = appModule;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                module.getClass();
                return Boolean.FALSE;
            // Every kind other than 0, negatives included, takes this branch.
            default:
                module.getClass();
                return ApiClient.getPreferenceKey();
        }
    }
}
