/*
 * Root dependency container: it keeps the application and module, exposes a provider that makes
 * AchSubcomponentBuilder instances bound to this component, memoizes the coroutine context, and
 * wires a ServiceProvider from an application provider.
 */
package di.components;

import android.app.Application;

import app.di.ApplicationProvider;
import app.di.ServiceProvider;

import factories.CoroutineContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import modules.CoroutineModule;

public final class AppComponent {

    public final ComponentProvider fieldProvider;
    /**
     * Field initializers run before the constructor body, so self already refers to this component
     * when fieldProvider is created and later read by ComponentProvider.
     */
    public final AppComponent self = this;
    public final Application application;
    public final InternalUtils module;
    public final Provider<CoroutineContext> coroutineContextProvider;

    public final ServiceProvider serviceProvider;
    public AppComponent(CoroutineModule cls, InternalUtils module, Application application){


        this.application = application;
        this.module = module;

        this.fieldProvider = new ComponentProvider(this,0);
        Provider<Application> applicationInstance = InstanceFactory.create(application);
        ApplicationProvider applicationProvider = new ApplicationProvider(module, applicationInstance,2);

        // DoubleCheck.provider caches the first context it creates, so every later get() returns
        // that same instance.
        this.coroutineContextProvider = DoubleCheck.provider(new CoroutineContextFactory(cls));

        this.serviceProvider = new ServiceProvider(module, applicationProvider,0);
    }

}
