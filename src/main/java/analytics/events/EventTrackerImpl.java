/*
 * Implements event tracking by turning each call into a message built by EventMessages.create and
 * handing it to the injected dispatcher, so the work runs wherever that dispatcher routes it.
 */
package analytics.events;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dispatch.EventDispatcher;
import dispatch.EventMessages;

public final class EventTrackerImpl implements EventTracker {

    public final EventDispatcher dispatcher;

    public EventTrackerImpl(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void recordEvent(JsonObject event) {
        // The event is serialized to its JSON text with toString; a null event throws
        // NullPointerException before anything is dispatched.
        dispatcher.dispatch(
                EventMessages.create(event.toString(), 0, 1, null)
        );
    }

    @Override
    public final String[] getPendingEvents() {
        dispatcher.dispatch(
                EventMessages.create(null, 2, 1, null)
        );

        return new String[0];
    }

    @Override
    public final String[] filterEvents(@NonNull String[] events) {

        // Two messages carrying the same array are dispatched, in this order and with different
        // numeric codes.
        dispatcher.dispatch(
                EventMessages.create(null, 3, 0, events)
        );

        dispatcher.dispatch(
                EventMessages.create(null, 1, 1, events)
        );

        return new String[0];
    }

    @Override
    public final void sendEvents(String[] events) {
    }




}
