package dispatch;

/**
 * One message of the analytics tracker: an event as JSON or a batch of events, with the action
 * (0 record, 1 pending, 2 read pending, 3 filter) and a flag.
 */
public final class EventMessages {

    public final String event;
    public final int action;
    public final int flag;
    public final String[] events;

    private EventMessages(String event, int action, int flag, String[] events) {
        this.event = event;
        this.action = action;
        this.flag = flag;
        this.events = events;
    }

    public static EventMessages create(String event, int action, int flag, String[] events) {
        return new EventMessages(event, action, flag, events);
    }
}
