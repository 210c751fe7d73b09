package app.modules;

/**
 * The graph's module for the coroutine dispatchers (ServiceProvider2's last kind).
 */
public final class DispatcherModule {
}
