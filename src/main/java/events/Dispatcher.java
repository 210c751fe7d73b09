/*
 * Listener has no methods, so any class can implement it as a marker.
 */
package events;

/**
 * An event source whose listeners hold a Subscription (app.handlers.MultiActionListener kind 9).
 */
public class Dispatcher {
    public interface Listener {
    }
}
