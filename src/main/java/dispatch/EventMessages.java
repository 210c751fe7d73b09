/*
 * Static factory only; messages come from Android's pool instead of being allocated.
 */
package dispatch;

import android.os.Message;

/**
 * Builds the messages an event tracker sends its dispatcher: what is the operation, arg1 its flag,
 * obj the event's JSON or, when there is none, the events array.
 */
public final class EventMessages {
    private EventMessages() {
    }

    public static Message create(String event, int what, int arg1, String[] events) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        // A non-null event wins and the events array is dropped, so a receiver must check whether
        // obj is a String or a String[].
        message.obj = event != null ? event : events;
        return message;
    }
}
