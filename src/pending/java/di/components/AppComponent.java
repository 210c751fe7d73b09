package di.components;

import android.app.Application;

import app.di.ApplicationProvider;

import factories.CoroutineContextFactory;

import inject.DatabaseProvider;
import inject.ScopedProvider;
import inject.ValueFactory;

import kotlin.coroutines.CoroutineContext;

import modules.CoroutineModule;

public final class AppComponent {

    public final ComponentProvider fieldProvider;
    /**
     * Always the same object as this; ComponentProvider case 0 reads it to hand this component to
     * a new AchSubcomponentBuilder.
     */
    public final AppComponent self = this;
    public final Application application;
    public final InternalUtils module;
    public final DatabaseProvider<CoroutineContext> coroutineContextProvider;

    public final ServiceProvider serviceProvider;
    public AppComponent(CoroutineModule cls, InternalUtils module, Application application){


        this.application = application;
        this.module = module;

        // Switch id 0, so this provider builds AchSubcomponentBuilder from this component.
        this.fieldProvider = new ComponentProvider(this,0);
        ValueFactory applicationInstance = ValueFactory.of(application);
        // applicationProvider is kept only inside serviceProvider; no field holds it.
        ApplicationProvider applicationProvider = new ApplicationProvider(module, applicationInstance,2);

        // The CoroutineModule is used only to build this provider.
        this.coroutineContextProvider = ScopedProvider.scoped(new CoroutineContextFactory(cls));

        this.serviceProvider = new ServiceProvider(module, applicationProvider,0);
    }

}
