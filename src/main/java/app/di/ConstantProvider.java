/*
 * Supplies the result of the static AppModule.getPlaceholderValue(), null-checking the module
 * first without calling it.
 */
package app.di;

public final class ConstantProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ConstantProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return AppModule.getPlaceholderValue();
    }
}
