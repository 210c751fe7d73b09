package events;

/**
 * A listener's registration with a Dispatcher.
 */
public class Subscription {
}
