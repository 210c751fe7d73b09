/*
 * Dagger factory with two modes picked by the constructor that was used. Kind 0 builds a new
 * BackgroundExecutor from a scheduler and a coroutine context on each call, and kind 1 reads the
 * "cuepoint" string from the private "Preferences" store, with a default computed from
 * AppConfig.appId.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.stringcare.library.SC;

import app.ui.listeners.AppConfig;

import app.di.AppModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

import scheduling.TaskScheduler;

public final class CuePointProvider implements Factory {

    // Selects what get() builds: 0 for a BackgroundExecutor, otherwise the stored cue point.
    public final int kind;
    public final Object dependency;
    public final Provider provider;

    public CuePointProvider(AppModule appModule, Provider contextProvider) {
        this.kind = 1;
        this.dependency = appModule;
        this.provider = contextProvider;
    }

    public CuePointProvider(Provider schedulerProvider, Provider contextProvider) {
        this.kind = 0;
        // Here the scheduler provider lands in provider and the context provider in dependency, so
        // case 0 of get() has to read them that way round.
        this.provider = schedulerProvider;
        this.dependency = contextProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                TaskScheduler scheduler = (TaskScheduler) provider.get();
                CoroutineContext context = (CoroutineContext) ((Provider) dependency).get();
                return new BackgroundExecutor(scheduler, context);
            }
            default: {
                Context context = (Application) provider.get();
                String cuePoint = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                        .getString("cuepoint", SC.b(AppConfig.appId));
                // Dagger's check throws NullPointerException if the stored value or the default is
                // null.
                Preconditions.checkNotNull(cuePoint);
                return cuePoint;
            }
        }
    }
}
