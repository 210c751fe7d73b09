package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import com.calmenix.makkitvseries.R;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Initializes components in an application lifecycle.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked check in getInstance see only a fully constructed instance
     * written by another thread.
     */
    public static volatile AppInitializer instance;
    @NonNull
    public final Context context;
    @NonNull
    public final HashSet<Class<? extends Initializer<?>>> startupClasses;
    @NonNull
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        // Only the application context is kept, so this process-wide singleton never holds on to
        // an activity.
        this.context = context.getApplicationContext();
        startupClasses = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Returns a global instance of {@link AppInitializer} for a given {@code applicationContext}.
     *
     * @param context {@link Context} of the Application
     * @return an instance of {@link AppInitializer}
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so that two threads that both saw null create only
                // one instance. Once it exists, the context passed to later calls is ignored.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Finds the {@link Initializer} classes whose metadata value is the startup marker
     * and initializes each of them together with their dependencies.
     *
     * @param metadata The metadata to read from.
     */
    @SuppressWarnings("unchecked")
    public void discoverInitializers(@Nullable Bundle metadata) {
        String startupProviderName = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Keys whose value is not a string equal to the marker are skipped, since
                    // getString then returns the null default.
                    if (startupProviderName.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // A marked class that does not implement Initializer is skipped silently.
                        // A marked key that names no class throws StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            startupClasses.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                for (Class<? extends Initializer<?>> initializerClass : startupClasses) {
                    initializeComponent(initializerClass, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initializes a class that implements {@link Initializer}.
     *
     * @param component           The component to initialize
     * @param initializing A set of components that are in the process of being initialized
     * @return An instance for a given component
     */
    @NonNull
    public Object initializeComponent(
            @NonNull Class<?> component,
            @NonNull HashSet<Class<?>> initializing
    ) {
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            // A component already on the current path means a dependency cycle, e.g. A needs B and
            // B needs A. At the top level this is an IllegalStateException; a cycle found deeper
            // reaches the caller wrapped in StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            // Each component is created at most once; later requests, including those made as
            // dependencies, return the cached result.
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Every initializer needs a no-argument constructor reachable by reflection,
                    // or this throws.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                // Dependencies are created before this component's create() runs,
                                // so create() can rely on them.
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(context);
                    // Removal and caching happen only on success. Any failure leaves the component
                    // in the initializing set and is rethrown as StartupException.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
