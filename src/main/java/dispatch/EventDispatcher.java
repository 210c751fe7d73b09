package dispatch;

/**
 * Takes the analytics tracker's messages (analytics.events.EventTrackerImpl) to whatever sends them.
 */
public interface EventDispatcher {

    void dispatch(EventMessages message);
}
